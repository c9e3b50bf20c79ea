/*
 * Binds SearchActivity's view fields with Butter Knife. The constructor looks up each required id
 * in the given view, the window's decor view by default, and assigns it to the matching field.
 * unbind nulls those fields and clears the stored target.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is missing or has the
    // wrong view type, so layout and fields must agree.
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mRvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvSearchRecommend'", RecyclerView.class);
    target.mClSearchHistory = Utils.findRequiredViewAsType(source, R.id.cl_search_history, "field 'mClSearchHistory'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mClRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'mClRecommend'", ConstraintLayout.class);
    target.mClHot = Utils.findRequiredViewAsType(source, R.id.cl_hot, "field 'mClHot'", ConstraintLayout.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'mRvHot'", RecyclerView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released while the activity object lives on.
    target.mRvSearchHistory = null;
    target.mRvSearchRecommend = null;
    target.mClSearchHistory = null;
    target.etSearch = null;
    target.mClRoot = null;
    target.mClRecommend = null;
    target.mClHot = null;
    target.mRvHot = null;
    target.ivDel = null;
  }
}
