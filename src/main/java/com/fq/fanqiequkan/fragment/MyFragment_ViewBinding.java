/*
 * Connects MyFragment's eleven bound views to the views of its inflated layout and disconnects
 * them again. The constructor fills each field by id and expected type, so a layout that lacks one
 * of these ids or holds another view class fails at bind time rather than on first use. unbind
 * clears the back-reference first and then every field, leaving MyFragment's views null until a
 * new binding is made.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown when the view is missing.
    target.mTvBuyVip = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip, "field 'mTvBuyVip'", TextView.class);
    target.mLlSuggestion = Utils.findRequiredViewAsType(source, R.id.ll_suggestion, "field 'mLlSuggestion'", LinearLayout.class);
    target.mLlUs = Utils.findRequiredViewAsType(source, R.id.ll_us, "field 'mLlUs'", LinearLayout.class);
    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
    target.mTvBuyVipContinue = Utils.findRequiredViewAsType(source, R.id.tv_buy_vip_continue, "field 'mTvBuyVipContinue'", TextView.class);
    target.mClVip = Utils.findRequiredViewAsType(source, R.id.cl_vip, "field 'mClVip'", ConstraintLayout.class);
    target.mClCommon = Utils.findRequiredViewAsType(source, R.id.cl_common, "field 'mClCommon'", ConstraintLayout.class);
    // The field mTvTips is filled from the tv_vip_content id, so its name and its id do not match.
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'mTvTips'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.flAdContain = Utils.findRequiredViewAsType(source, R.id.fl_ad_contain, "field 'flAdContain'", FrameLayout.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Throws on a repeated call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBuyVip = null;
    target.mLlSuggestion = null;
    target.mLlUs = null;
    target.mLlSetting = null;
    target.mTvBuyVipContinue = null;
    target.mClVip = null;
    target.mClCommon = null;
    target.mTvTips = null;
    target.mTvTitle = null;
    target.flAdContain = null;
    target.mClRoot = null;
  }
}
