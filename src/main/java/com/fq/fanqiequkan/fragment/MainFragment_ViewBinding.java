/*
 * Looks up the six views the home fragment uses in its inflated layout and assigns them to its
 * fields; unbind nulls each field and may be called only once.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.ui.AutoTextView;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all six views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'viewPager'", ViewPager.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", AutoTextView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_main_tag, "field 'mRvTag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call throws because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the fragment.
    target.viewPager = null;
    target.clSearch = null;
    target.mIvVip = null;
    target.mTvSearch = null;
    target.mClRoot = null;
    target.mRvTag = null;
  }
}
