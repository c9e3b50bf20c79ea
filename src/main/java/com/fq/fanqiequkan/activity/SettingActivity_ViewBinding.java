/*
 * Binds SettingActivity's annotated fields to layout views. The constructor finds the two
 * switches, the cache size label and the root layout by id. unbind nulls all four fields and the
 * target. A second unbind throws IllegalStateException.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.ui.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Lookups start from the window's decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has a different type; the quoted field name
        // is used in that message.
        target.mSbNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'mSbNotify'", SwitchButton.class);
        target.mSbRecommend = Utils.findRequiredViewAsType(source, R.id.switch_recommend, "field 'mSbRecommend'", SwitchButton.class);
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSbNotify = null;
        target.mSbRecommend = null;
        target.mTvCacheSize = null;
        target.mClRoot = null;
    }
}
