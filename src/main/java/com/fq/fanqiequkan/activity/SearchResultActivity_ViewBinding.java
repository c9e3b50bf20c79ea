/*
 * Binds SearchResultActivity's annotated fields to views in its layout. The constructor looks up
 * five views by id and stores each one in the matching field. unbind clears those fields and the
 * stored target. A second call to unbind throws.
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

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the root for lookups, so it works once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // field name appears in that error.
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mRvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvSearchRecommend'", RecyclerView.class);
        target.mClRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'mClRecommend'", ConstraintLayout.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // Nulling target right after this check is what makes a repeated unbind fail instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSearchResult = null;
        target.mRvSearchRecommend = null;
        target.mClRecommend = null;
        target.mEtSearch = null;
        target.mIvClear = null;
    }
}
