/*
 * Binds the membership price options as a multi-type list. Item type 0 uses the head layout and
 * type 1 the common layout. Both types share the title, price, struck-through original price,
 * optional tip and selected state. Type 0 also shows a tag image whose URL depends on whether the
 * option is selected.
 */
package com.fq.fanqiequkan.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.PayVipBean;
import com.fq.fanqiequkan.util.GlideUtils;

import java.util.List;

public class PayVipAdapter extends BaseMultiItemQuickAdapter<PayVipBean, BaseViewHolder> {
    public PayVipAdapter(@Nullable List<PayVipBean> data) {
        super(data);
        // Both layouts must contain tv_title, tv_price, tv_unit, tv_original_price, tv_tips, iv_bg
        // and cl_root, since convert touches them for every type.
        addItemType(0, R.layout.item_pay_vip_head);
        addItemType(1, R.layout.item_pay_vip_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVipBean item) {
        helper.setText(R.id.tv_title,item.getData().getTitle());
        helper.setText(R.id.tv_price,item.getData().getPayPrice());
        // The currency sign is prefixed here, so getOriginalPrice is expected to hold only the
        // number.
        helper.setText(R.id.tv_original_price,"￥"+item.getData().getOriginalPrice());
        // An empty or null tip text hides tv_tips. Otherwise the tip is shown with that text.
        if (TextUtils.isEmpty(item.getData().getText()))
        {
            helper.setGone(R.id.tv_tips,false);
        }else {
            helper.setGone(R.id.tv_tips,true);
            helper.setText(R.id.tv_tips,item.getData().getText());
        }
        TextView tvOriginalPrice= helper.getView(R.id.tv_original_price);
        // Paint.setFlags replaces the whole flag set of this view's paint with the strike-through
        // flag.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        // The selected option shows iv_bg and puts the price, unit, tip and root in the selected
        // state. The other branch reverses every one of these for recycled rows.
        if (item.isSelect())
        {
            helper.getView(R.id.tv_price).setSelected(true);
            helper.getView(R.id.tv_unit).setSelected(true);
            helper.setGone(R.id.iv_bg,true);
            helper.getView(R.id.tv_tips).setSelected(true);
            helper.getView(R.id.cl_root).setSelected(true);

        }else {
            helper.getView(R.id.tv_price).setSelected(false);
            helper.getView(R.id.tv_unit).setSelected(false);
            helper.setGone(R.id.iv_bg,false);
            helper.getView(R.id.tv_tips).setSelected(false);
            helper.getView(R.id.cl_root).setSelected(false);
        }
        switch (helper.getItemViewType()) {
            case 0:
                //设置tag
                if (item.isSelect()) {
                    ImageView ivPayTop = helper.getView(R.id.iv_pay_top);
                    helper.setGone(R.id.iv_pay_unselect,false);
                    if (!TextUtils.isEmpty(item.getData().getClickTag())) {
                        GlideUtils.load(mContext, ivPayTop, item.getData().getClickTag());
                        helper.setGone(R.id.iv_pay_top,true);
                    }else {
                        helper.setGone(R.id.iv_pay_top,false);
                    }

                } else {
                    // Unselected head row: iv_pay_unselect shows getShowTag when non-empty, and
                    // iv_pay_top is always hidden. At most one tag view is ever visible.
                    ImageView ivPayUnselect = helper.getView(R.id.iv_pay_unselect);

                    if (!TextUtils.isEmpty(item.getData().getShowTag())) {
                        GlideUtils.load(mContext, ivPayUnselect, item.getData().getShowTag());
                        helper.setGone(R.id.iv_pay_unselect,true);
                    }else {
                        helper.setGone(R.id.iv_pay_unselect,false);
                    }
                    helper.setGone(R.id.iv_pay_top,false);

                }
                break;
            // Common rows need nothing beyond the shared binding above.
            case 1:

                break;
        }

    }
   /**
    * Callback taking a single path string.
    */
   public interface BannerClickListener{
        void bannerClick(String path);
    }
}
