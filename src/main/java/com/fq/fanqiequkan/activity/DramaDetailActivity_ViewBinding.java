/*
 * Fills DramaDetailActivity's seven view fields (the block view, four text views and two images)
 * by id from a given root view. A missing view or a wrong type makes the lookup fail, so the
 * layout must contain every id. unbind sets them all back to null.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class DramaDetailActivity_ViewBinding implements Unbinder {
  private DramaDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public DramaDetailActivity_ViewBinding(DramaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns directly into the activity's fields, so they must not be private.
   */
  public DramaDetailActivity_ViewBinding(DramaDetailActivity target, View source) {
    this.target = target;

    target.mLlBlockView = Utils.findRequiredViewAsType(source, R.id.block_view, "field 'mLlBlockView'", LinearLayout.class);
    target.mTvDramaInfo = Utils.findRequiredViewAsType(source, R.id.tv_drama_info, "field 'mTvDramaInfo'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvEpisode = Utils.findRequiredViewAsType(source, R.id.tv_episode, "field 'mTvEpisode'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  /**
   * Clears the target first so a second unbind throws IllegalStateException instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    DramaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBlockView = null;
    target.mTvDramaInfo = null;
    target.mTvTitle = null;
    target.mTvEpisode = null;
    target.mTvStatus = null;
    target.mIvVip = null;
    target.mIvCover = null;
  }
}
