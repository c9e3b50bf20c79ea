/*
 * Binds search recommendations mixed with feed ads. Type 0 rows show a drama cover, title and
 * category. Type 1 rows hand their container to AdManager to fill with the ad named by the item's
 * map key.
 */
package com.fq.fanqiequkan.adapter;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.SearchRecommendListBean;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.GlideUtils;

import java.util.List;

public class SearchRecommendAdapter extends BaseMultiItemQuickAdapter<SearchRecommendListBean, BaseViewHolder> {
    /**
     * Must be called before any ad row is bound, because the stored activity is passed straight to
     * showFeedAd.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    
    Activity activity;
    public SearchRecommendAdapter(List<SearchRecommendListBean> data) {
        super(data);
        addItemType(0, R.layout.item_search_recommend);
        addItemType(1, R.layout.item_selected_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRecommendListBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView=  helper.getView(R.id.iv_cover);
                // Type 0 items read everything from getSearchRecommendBean, and type 1 items from
                // getFeedAdBean. Each item must carry the bean for its own type.
                GlideUtils.loadRounderCorners(mContext,imageView,item.getSearchRecommendBean().getCoverImage(),15);
                helper.setText(R.id.tv_title,item.getSearchRecommendBean().getTitle());
                helper.setText(R.id.tv_tag,item.getSearchRecommendBean().getCategoryName());

                break;
            case 1:
                FrameLayout flAdLayout=helper.getView(R.id.fl_ad_contain);
                AdManager.getInstance().showFeedAd(activity,flAdLayout,item.getFeedAdBean().getMapKey());
                break;
        }
    }
}
