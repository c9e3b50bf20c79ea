/*
 * Binds a tab in the episode-range strip, labelled "min-max" (for example 1-30), with the selected
 * tab in bold and in the selected state.
 */
package com.fq.fanqiequkan.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.ChoiceDramaTitleBean;

import java.util.List;

public class ChoiceDramaTitleAdapter extends BaseQuickAdapter<ChoiceDramaTitleBean, BaseViewHolder> {


    public ChoiceDramaTitleAdapter(int layoutResId, @Nullable List<ChoiceDramaTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceDramaTitleBean item) {
        TextView textView=helper.getView(R.id.tv_title);
        textView.setText(item.getMin()+"-" + item.getMax());
        // Bold and plain are both set explicitly so a recycled tab does not keep the previous
        // row's style.
        if (item.isSelect())
        {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setSelected(true);
        }else
        {
            textView.setTypeface(Typeface.DEFAULT);
            textView.setSelected(false);
        }
    }

}
