/*
 * Binds the home selection feed, a multi-type list. Type 0 is a drama card, type 1 a feed ad keyed
 * by ad id and position, and type 2 an image banner. Type 3 reuses the ad layout but binds
 * nothing. Banner taps are turned into a jump path and passed to the BannerClickListener, and card
 * taps go through the child-click listener.
 */
package com.fq.fanqiequkan.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.SelectedDramaListBean;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.GlideUtils;
import com.fq.fanqiequkan.util.ImageLoad.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class SelectedDramaAdapter extends BaseMultiItemQuickAdapter<SelectedDramaListBean, BaseViewHolder> {
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTagLinkUrl(String tagLinkUrl) {
        this.tagLinkUrl = tagLinkUrl;
    }

    /**
     * Image shown on hot drama cards. While it is null or empty, no card shows a tag.
     */
    String tagLinkUrl;

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    BannerClickListener bannerClickListener;

    public SelectedDramaAdapter(List<SelectedDramaListBean> data) {
        super(data);
        addItemType(0, R.layout.item_selected_drama);
        addItemType(1, R.layout.item_selected_ad);
        addItemType(2, R.layout.item_selected_banner);
        addItemType(3, R.layout.item_selected_ad);
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectedDramaListBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView = helper.getView(R.id.iv_cover);
                GlideUtils.loadRounderCorners(mContext, imageView, item.getSelectedDramaBean().getCoverImage(), 24);
                helper.setText(R.id.tv_title, item.getSelectedDramaBean().getTitle());
                helper.setText(R.id.tv_tag, item.getSelectedDramaBean().getCategoryName());
                helper.addOnClickListener(R.id.item_contain);
                ImageView ivTag = helper.getView(R.id.iv_tag);
                // The tag is shown only for a hot item with a non-empty URL, and is hidden
                // otherwise so recycled cards lose it.
                if (item.getSelectedDramaBean().isHot() && !TextUtils.isEmpty(tagLinkUrl)) {
                    ivTag.setVisibility(View.VISIBLE);
                    GlideUtils.load(mContext, ivTag, tagLinkUrl);
                } else {
                    ivTag.setVisibility(View.GONE);
                }

                break;
            case 1:
                FrameLayout flAdLayout = helper.getView(R.id.fl_ad_contain);
                // The ad key is built from getAdId() + getPosition() of the item's ad bean and
                // passed with the stored activity, so setActivity must come first.
                AdManager.getInstance().showFeedAd(activity, flAdLayout, item.getAdBean().getAdId() + item.getAdBean().getPosition());

                break;
            case 2:
                Banner bannerView = helper.getView(R.id.selected_banner);
                helper.addOnClickListener(R.id.selected_banner);
                bannerView.setImages(item.getSelectedBannerBean().getImageList());
                bannerView.setImageLoader(new GlideImageLoader());
                // A new listener is attached on each bind and captures this item. The click
                // position indexes getJumpList, so that list needs an entry for every image.
                bannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // The listener field is read at click time, so it may be set after the
                        // banner is bound. While it is null, taps do nothing.
                        if (bannerClickListener != null) {
                            bannerClickListener.bannerClick(item.getSelectedBannerBean().getJumpList().get(position));
                        }
                    }
                });
                // Called after the images, loader and listener are set, so the banner starts with
                // this configuration.
                bannerView.start();
                break;
            case 3:

                break;
        }

    }

    /**
     * Receives the jump path of the tapped banner image.
     */
    public interface BannerClickListener {
        void bannerClick(String path);
    }
}
