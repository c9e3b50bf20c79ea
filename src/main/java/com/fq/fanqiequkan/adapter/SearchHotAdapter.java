/*
 * Binds a search suggestion word in one of two styles. Hot words go into the cl_hot block, and
 * other words go into tv_hot_commend alone.
 */
package com.fq.fanqiequkan.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.SearchHotBean;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {
    public SearchHotAdapter(int layoutResId, @Nullable List<SearchHotBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotBean item) {
        // Each branch shows one container and hides the other, so a recycled row never shows both.
        if (item.isHot())
        {
            helper.getView(R.id.cl_hot).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_hot_commend).setVisibility(View.GONE);
            helper.setText(R.id.tv_hot_word,item.getWord());
        }else {
            helper.getView(R.id.cl_hot).setVisibility(View.GONE);
            helper.getView(R.id.tv_hot_commend).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_commend,item.getWord());
        }
    }
}
