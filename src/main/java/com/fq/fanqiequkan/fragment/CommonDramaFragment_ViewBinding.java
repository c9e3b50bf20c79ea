/*
 * Connects the fragment's grid and refresh-layout fields to views found in the inflated layout,
 * and clears them again on unbind.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonDramaFragment_ViewBinding implements Unbinder {
  private CommonDramaFragment target;

  public CommonDramaFragment_ViewBinding(CommonDramaFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view has another type, and the message names the field.
    target.mRvDrama = Utils.findRequiredViewAsType(source, R.id.rv_drama, "field 'mRvDrama'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonDramaFragment target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDrama = null;
    target.mRefresh = null;
  }
}
