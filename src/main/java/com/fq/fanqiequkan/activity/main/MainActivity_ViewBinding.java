/*
 * Binds MainActivity's bottom menu and view pager fields to their views by id and clears them on
 * unbind; a second unbind throws because the first one nulls target.
 */
package com.fq.fanqiequkan.activity.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.ui.NoPreloadViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has another type; the string names the field in
    // that error.
    target.rvbottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvbottom'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", NoPreloadViewPager.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvbottom = null;
    target.viewPager = null;
  }
}
