/*
 * Looks up the fl_container FrameLayout of MyDramaHomeFragment by id and type when constructed,
 * and nulls it again on unbind. Unbinding twice throws IllegalStateException because target is
 * already cleared.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class MyDramaHomeFragment_ViewBinding implements Unbinder {
  private MyDramaHomeFragment target;

  public MyDramaHomeFragment_ViewBinding(MyDramaHomeFragment target, View source) {
    this.target = target;

    target.flDrama = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flDrama'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyDramaHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDrama = null;
  }
}
