/*
 * Binds the pause popup holder's continue button and ad container from the inflated view, and
 * drops both references on unbind.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class DramaDetailActivity$AdPausePopViewHolder_ViewBinding implements Unbinder {
  private DramaDetailActivity.AdPausePopViewHolder target;

  public DramaDetailActivity$AdPausePopViewHolder_ViewBinding(
      DramaDetailActivity.AdPausePopViewHolder target, View source) {
    this.target = target;

    target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    target.mFlAdContain = Utils.findRequiredViewAsType(source, R.id.fl_ad_contain, "field 'mFlAdContain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DramaDetailActivity.AdPausePopViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContinue = null;
    target.mFlAdContain = null;
  }
}
