/*
 * Fills SelectedDramaFragment's RecyclerView and SmartRefreshLayout fields from the inflated root
 * by id and required type, and nulls them on unbind. A second unbind throws because target is
 * already cleared, so each binding can be released only once.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectedDramaFragment_ViewBinding implements Unbinder {
  private SelectedDramaFragment target;

  public SelectedDramaFragment_ViewBinding(SelectedDramaFragment target, View source) {
    this.target = target;

    target.mRvDrama = Utils.findRequiredViewAsType(source, R.id.rv_drama, "field 'mRvDrama'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectedDramaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDrama = null;
    target.mRefresh = null;
  }
}
