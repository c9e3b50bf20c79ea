/*
 * Binds one entry of a bottom menu bar. Each entry gets a Glide-loaded icon chosen by selection
 * state and a label.
 */
package com.fq.fanqiequkan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.MainMenuBean;
import com.fq.fanqiequkan.util.StringUtil;

import java.util.List;

public class MainGuideAdapter extends BaseQuickAdapter<MainMenuBean, BaseViewHolder> {
    public MainGuideAdapter(int layoutResId, @Nullable List<MainMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainMenuBean item) {
        ImageView iconView=helper.getView(R.id.iv_tab);
        // When the remote URL is empty, the selected icon falls back to getSelectImg and the
        // unselected icon to getUnSelectImg.
        if (item.isSelect()){
            helper.getView(R.id.tv_tab).setSelected(true);
            Glide.with(mContext).load(StringUtil.isEmpty(item.getClickImgUrl())?item.getSelectImg():item.getClickImgUrl()).into(iconView);
        }else {
            helper.getView(R.id.tv_tab).setSelected(false);
            Glide.with(mContext).load(StringUtil.isEmpty(item.getDefaultImgUrl())?item.getUnSelectImg():item.getDefaultImgUrl()).into(iconView);
        }
        // The label is getName, or getText when the name is empty. Every tab therefore has some
        // text when either one is set.
        if (StringUtil.isEmpty(item.getName()))
        {
            helper.setText(R.id.tv_tab,item.getText());
        }else {
            helper.setText(R.id.tv_tab,item.getName());
        }

    }

}
