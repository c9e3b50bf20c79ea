/*
 * Fills VipActivity's view fields from the inflated layout and empties them again on unbind.
 * ButterKnife.bind finds this class by name (the target class name plus _ViewBinding), so renaming
 * VipActivity or one of its fields needs the matching change here. The constructor looks up each
 * id under the given root and casts it to the field's type. unbind may run only once, and it nulls
 * every field it set, so the activity stops holding views after its layout is gone.
 */
package com.fq.fanqiequkan.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fq.fanqiequkan.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private VipActivity target;

    public VipActivity_ViewBinding(VipActivity target) {
        // Uses the decor view as the root, so it must be created after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source must already hold the inflated layout, since each lookup searches below it. The
     * fields are assigned straight from here, so they cannot be private in VipActivity.
     */
    public VipActivity_ViewBinding(VipActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type throws, and the field name is given in the message.
        target.mIvBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'mIvBgTop'", ImageView.class);
        target.mSvVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mSvVideo'", SurfaceView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
        target.mTvPayPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_pay_privacy, "field 'mTvPayPrivacy'", TextView.class);
        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        target.mRvVipContent = Utils.findRequiredViewAsType(source, R.id.rv_vip_content, "field 'mRvVipContent'", RecyclerView.class);
        target.mRvDrama = Utils.findRequiredViewAsType(source, R.id.rv_drama, "field 'mRvDrama'", RecyclerView.class);
        target.mClPay = Utils.findRequiredViewAsType(source, R.id.cl_pay, "field 'mClPay'", ConstraintLayout.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
        target.mIvMid = Utils.findRequiredViewAsType(source, R.id.iv_mid, "field 'mIvMid'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
        // The id is cl_countdown while the field is mClCountDow; the message names the field, not
        // the id.
        target.mClCountDow = Utils.findRequiredViewAsType(source, R.id.cl_countdown, "field 'mClCountDow'", ConstraintLayout.class);
        target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'mTvCountDown'", TextView.class);
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // A second unbind throws; the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added there must be added
        // here too.
        target.mIvBgTop = null;
        target.mSvVideo = null;
        target.mTvPrice = null;
        target.mIvClose = null;
        target.mClRoot = null;
        target.mTvPayPrivacy = null;
        target.mIvSelect = null;
        target.mRvVipContent = null;
        target.mRvDrama = null;
        target.mClPay = null;
        target.mIvLeft = null;
        target.mIvMid = null;
        target.mIvRight = null;
        target.mClCountDow = null;
        target.mTvCountDown = null;
    }
}
