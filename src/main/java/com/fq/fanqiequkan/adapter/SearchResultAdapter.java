/*
 * Binds search results mixed with feed ads. Type 0 rows show a drama card whose title has the
 * current keyword coloured red. Type 1 rows ask AdManager to fill their container. setKeyWord and
 * setActivity must be called before the matching rows are bound.
 */
package com.fq.fanqiequkan.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.SearchResultListBean;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.GlideUtils;
import com.fq.fanqiequkan.util.ResUtil;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<SearchResultListBean, BaseViewHolder> {
    Activity activity;
    /**
     * Search text to highlight. When it is null, titles are shown unstyled.
     */
    String keyWord;
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public void setKeyWord(String keyWord)
    {
        this.keyWord=keyWord;
    }
    /**
     * One span instance is created per adapter and attached to each highlighted title.
     */
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtil.getResColor(R.color.red_46));
    public SearchResultAdapter(List<SearchResultListBean> data) {
        super(data);
        addItemType(0, R.layout.item_search_result);
        addItemType(1, R.layout.item_selected_ad);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultListBean item) {


        switch (item.getItemType()) {
            case 0:
                ImageView imageView=  helper.getView(R.id.iv_cover);
                GlideUtils.loadRounderCorners(mContext,imageView,item.getMainPlayletBean().getCoverImage(),20);
                TextView tvTitle = helper.getView(R.id.tv_title);

                // Only the first occurrence is coloured. Example: title "Love Story" with keyword
                // "Story" gives index 5, and the span covers characters 5 to 10. An empty keyword
                // gives index 0 and a zero-length span, so nothing is coloured.
                int index=keyWord==null ? -1 : item.getMainPlayletBean().getTitle().indexOf(keyWord);
                // A null keyword or a title without a match falls back to plain text, so setText
                // always replaces the previous row's span.
                if (keyWord==null|| index<0)
                {
                    tvTitle.setText(item.getMainPlayletBean().getTitle());
                }else
                {  SpannableString spannableString=new SpannableString(item.getMainPlayletBean().getTitle());
                    spannableString.setSpan(foregroundColorSpan,index,index+keyWord.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spannableString);
                }
                helper.setText(R.id.tv_introduce,item.getMainPlayletBean().getPlayletDesc());
                helper.setText(R.id.tv_tag,item.getMainPlayletBean().getCategoryName());
                break;
            case 1:
                FrameLayout flAdLayout=helper.getView(R.id.fl_ad_contain);
                // The ad is chosen by the map key of the item's feed ad bean.
                AdManager.getInstance().showFeedAd(activity,flAdLayout,item.getFeedAdBean().getMapKey());
                break;
        }
    }
}
