/*
 * Binds the episode-picker popup holder's cover, title, status text, two lists and scroll
 * container from the popup view, and releases them on unbind. ButterKnife.bind in the holder's
 * constructor locates this class by its name and calls this constructor.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class DramaDetailActivity$ChoiceDramaPopViewHolder_ViewBinding implements Unbinder {
  private DramaDetailActivity.ChoiceDramaPopViewHolder target;

  public DramaDetailActivity$ChoiceDramaPopViewHolder_ViewBinding(
      DramaDetailActivity.ChoiceDramaPopViewHolder target, View source) {
    this.target = target;

    // The ids iv_cover, tv_title and tv_status are also used by the activity's own layout.
    // Searching only inside source picks the popup's copies, and the field mTvState holds the
    // tv_status view.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvState'", TextView.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mNsContent = Utils.findRequiredViewAsType(source, R.id.ns_content, "field 'mNsContent'", NestedScrollView.class);
  }

  /**
   * Unbind may run once; the fields are nulled only after target has been cleared.
   */
  @Override
  public void unbind() {
    DramaDetailActivity.ChoiceDramaPopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvTitle = null;
    target.mTvState = null;
    target.mRvTitle = null;
    target.mRvContent = null;
    target.mNsContent = null;
  }
}
