/*
 * Binds a drama card with a rounded cover, title and category, and shows a tag image on hot items
 * when a tag URL has been supplied. Taps on the card container are reported through the adapter's
 * child-click listener.
 */
package com.fq.fanqiequkan.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.util.GlideUtils;

import java.util.List;

public class CommonDramaAdapter extends BaseQuickAdapter<SelectedDramaBean, BaseViewHolder> {

    public void setTagLinkUrl(String tagLinkUrl) {
        this.tagLinkUrl = tagLinkUrl;
    }

    /**
     * Image shown on hot items. While it is null or empty, no tag is shown on any card.
     */
    String tagLinkUrl;
    public CommonDramaAdapter(int layoutResId, List<SelectedDramaBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectedDramaBean item) {

        ImageView imageView=  helper.getView(R.id.iv_cover);
        // The 20 is passed as the corner radius argument. The cover URL comes straight from the
        // item.
        GlideUtils.loadRounderCorners(mContext,imageView,item.getCoverImage(),20);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_tag,item.getCategoryName());
        // Registers item_contain so its clicks go to the listener set with
        // setOnItemChildClickListener rather than the item click listener.
        helper.addOnClickListener(R.id.item_contain);
        // The tag has its own view below the cover, hidden again when a row is rebound.
        helper.setGone(R.id.iv_tag, item.isHot()&&!TextUtils.isEmpty(tagLinkUrl));
        // Uses the same condition as the visibility line above, so the image is only loaded into a
        // view that is visible.
        if (item.isHot()&&!TextUtils.isEmpty(tagLinkUrl))
        {
            GlideUtils.load(mContext,helper.getView(R.id.iv_tag),tagLinkUrl);
        }
    }



}
