/*
 * Fills the four view fields of DramaDetailActivity.AdLockPopViewHolder from the lock popup's
 * inflated view, and clears them again when unbind is called.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class DramaDetailActivity$AdLockPopViewHolder_ViewBinding implements Unbinder {
  private DramaDetailActivity.AdLockPopViewHolder target;

  public DramaDetailActivity$AdLockPopViewHolder_ViewBinding(
      DramaDetailActivity.AdLockPopViewHolder target, View source) {
    this.target = target;

    // Each lookup searches by id inside source only. ButterKnife's findRequiredViewAsType throws,
    // naming the quoted field, when the view is missing or has another type, so a bound holder has
    // no null fields.
    target.mTvLockNumber = Utils.findRequiredViewAsType(source, R.id.tv_lock_number, "field 'mTvLockNumber'", TextView.class);
    target.mTvAdLock = Utils.findRequiredViewAsType(source, R.id.tv_ad_lock, "field 'mTvAdLock'", TextView.class);
    target.mTvVipLock = Utils.findRequiredViewAsType(source, R.id.tv_vip_lock, "field 'mTvVipLock'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    DramaDetailActivity.AdLockPopViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLockNumber = null;
    target.mTvAdLock = null;
    target.mTvVipLock = null;
    target.mIvClose = null;
  }
}
