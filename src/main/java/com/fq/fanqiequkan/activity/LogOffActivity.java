/*
 * Runs the account cancellation screen. The user taps the check image to agree; only then does the
 * cancel button open a confirmation dialog whose confirm action has LogOffPresenter send status
 * "0" to the updateUserStatus endpoint. UpdateUserStatusSuccess is the view callback for that
 * request: it shows a toast and posts ExitAppEvent on the default EventBus.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.entry.event.ExitAppEvent;
import com.fq.fanqiequkan.mvp.Contrant.LogOffContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.presenter.LogOffPresenter;
import com.fq.fanqiequkan.ui.AlertDialogUtil;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.SysStyleUtil;
import com.fq.fanqiequkan.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:注销流程
 */
public class LogOffActivity extends BaseActivity implements LogOffContract.IV {
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_log_off)
    TextView mTvLogOff;

    /**
     * Starts false, so the cancel button only shows the toast until the check image has been
     * tapped once.
     */
    boolean isAgree;
    LogOffPresenter mPresenter;
    @Override
    protected void createPresenter() {
         // The presenter is given this view so results come back through the LogOffContract.IV
         // methods.
         mPresenter =new LogOffPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    protected void initView() {
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        mClRoot.setPadding(0,statusBarHeight,0,0);
        mTvLogOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAgree){
                    AlertDialogUtil.getInstance().showLogOffDialog(LogOffActivity.this, () -> {
                        // The full URL is built from BaseUrl.DOMAIN_URL;
                        // GetParamUtil.updateUserStatus builds the parameters for status "0".
                        mPresenter.UpdateUserStatus(BaseUrl.DOMAIN_URL+"/iap/app/playlet/updateUserStatus", GetParamUtil.updateUserStatus("0"));
                    }, () -> {

                    }, false);
                }else{
                    ToastUtil.show("申请注销需要阅读并同意上述《重要提示》");
                }
            }
        });
        //点击图片
        findViewById(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon to match it.
                isAgree=!isAgree;
                if(isAgree){
                    mIvSelect.setImageResource(R.mipmap.ic_log_off_select);
                }else{
                    mIvSelect.setImageResource(R.mipmap.ic_log_off_unselect);
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void UpdateUserStatusSuccess(String msg) {
        // Exiting is left to whatever subscribes to ExitAppEvent on the default bus.
        ToastUtil.show("申请注销成功");
        EventBus.getDefault().post(new ExitAppEvent());
    }
}
