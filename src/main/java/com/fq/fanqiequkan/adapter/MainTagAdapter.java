/*
 * Binds a category tab as text only. The selected tab is drawn at 19 and bold, and the others at
 * 16 and normal weight.
 */
package com.fq.fanqiequkan.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.MainTagBean;

import java.util.List;

public class MainTagAdapter extends BaseQuickAdapter<MainTagBean, BaseViewHolder> {
    public MainTagAdapter(int layoutResId, @Nullable List<MainTagBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTagBean item) {
        helper.setText(R.id.tv_title,item.getCategoryName());
        TextView mTitle=helper.getView(R.id.tv_title);

        if (item.isSelect())
        {
            // setTextSize without a unit uses sp. Both sizes are set in every bind so recycled
            // tabs resize when the selection moves.
            mTitle.setTextSize(19);
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
       }else
        {
            mTitle.setTextSize(16);
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
