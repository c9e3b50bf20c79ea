/*
 * Binds the seven views of the VIP purchase popup holder from the inflated pop_buy_vip layout, and
 * nulls them on unbind. ButterKnife.bind in the holder constructor reaches this class by its
 * generated name.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class DramaDetailActivity$VipPayPopViewHolder_ViewBinding implements Unbinder {
  private DramaDetailActivity.VipPayPopViewHolder target;

  public DramaDetailActivity$VipPayPopViewHolder_ViewBinding(
      DramaDetailActivity.VipPayPopViewHolder target, View source) {
    this.target = target;

    target.mRvVipContent = Utils.findRequiredViewAsType(source, R.id.rv_vip_content, "field 'mRvVipContent'", RecyclerView.class);
    // mClCountDow holds the cl_countdown container, whose visibility startCountDown switches.
    // mTvCountDown is the text view the timer writes into.
    target.mClCountDow = Utils.findRequiredViewAsType(source, R.id.cl_countdown, "field 'mClCountDow'", ConstraintLayout.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountDown'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvPayPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_pay_privacy, "field 'mTvPayPrivacy'", TextView.class);
    // mClPay is the tap target whose listener asks the presenter for an order.
    target.mClPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'mClPay'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws.
    DramaDetailActivity.VipPayPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVipContent = null;
    target.mClCountDow = null;
    target.mTvCountDown = null;
    target.mTvPrice = null;
    target.mIvSelect = null;
    target.mTvPayPrivacy = null;
    target.mClPay = null;
  }
}
