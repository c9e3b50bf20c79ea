/*
 * Binds the splash screen's views: the constructor looks up the progress bar, ad container and tip
 * text by id in the source view (the window's decor view by default) and stores them in the
 * activity's fields. unbind clears those fields and the target, so a second unbind throws.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Defaults the lookup root to the whole window, so the ids may be anywhere in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mSplashContainer'", ConstraintLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The target is cleared on the first unbind, so calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mSplashContainer = null;
    target.mTvTips = null;
  }
}
