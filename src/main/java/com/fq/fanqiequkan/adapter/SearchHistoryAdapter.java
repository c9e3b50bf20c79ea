/*
 * Binds each search word to the tv_content text of its item layout, one item per string in the
 * list.
 */
package com.fq.fanqiequkan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fq.fanqiequkan.R;

import java.util.List;

/**
 * Adapter for past search words, one chip each.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout id passed to the constructor must contain tv_content, or this lookup fails.
        helper.setText(R.id.tv_content, item);
    }
}
