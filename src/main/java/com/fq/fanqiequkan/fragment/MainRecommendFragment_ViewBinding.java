/*
 * Binds the three TextViews of MainRecommendFragment (next, title and description) from the
 * inflated root view and later releases them. The constructor resolves each view by id and fails
 * if one is missing or of another type, and unbind may run only once.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class MainRecommendFragment_ViewBinding implements Unbinder {
  private MainRecommendFragment target;

  public MainRecommendFragment_ViewBinding(MainRecommendFragment target, View source) {
    this.target = target;

    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MainRecommendFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
