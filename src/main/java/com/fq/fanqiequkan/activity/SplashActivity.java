/*
 * Runs the startup screen: on first use it shows a consent dialog (with one retry), then
 * initialises the SDK, starts loading a splash ad, requests remote config and user info, and
 * starts a progress animation plus a one-second countdown timer. The timer ticks and the network
 * and ad callbacks share nowTime, getUserInfoSuccess and csjSplashAd. The screen leaves only once
 * the minimum tick count is reached and user info has arrived: it shows the rendered ad, whose
 * close opens MainActivity, or otherwise opens VipActivity. Config fetched here is cached and read
 * by initData on the next launch.
 */
package com.fq.fanqiequkan.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.AppManager;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.app.MvpApplication;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.mvp.Contrant.SplashContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.mvp.presenter.SplashPresenter;
import com.fq.fanqiequkan.ui.AlertDialogUtil;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.AesUtils;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.ResUtil;
import com.fq.fanqiequkan.util.SPUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements SplashContract.IV, EasyPermissions.PermissionCallbacks{


    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.container)
    ConstraintLayout mSplashContainer;

    ObjectAnimator animation;
    CountDownTimer timer;
    final String TAG = "SplashActivity";
    /**
     * End value of the progress bar, used both as the animator target and when the bar is forced
     * full.
     */
    int maxProgress = 100;
    /**
     * Counts timer ticks across restarts of the timer; it is never reset in this class.
     */
    int nowTime = 0;
    /**
     * Loading bounds, in seconds; initData may replace them from cached config, and maxLoadingTime
     * sets both the animation duration and the countdown length.
     */
    int minLoadingTime = 3;
    int maxLoadingTime = 5;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    String Prompt = "正在飞快加载中！";
    String Prompt_Timeout = "网络拥挤，正在加速，请稍后~";
    private static final int RC_PERMISSION = 0b1111011;

    SplashPresenter mPresenter;


    /**
     * Set by the render callback; while it is null, a tick that decides to leave opens VipActivity
     * instead of showing an ad.
     */
    CSJSplashAd csjSplashAd;
    boolean loadingFinish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // A launch that only brought an existing task forward finishes this instance.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override

    protected void initData() {
        // Reads the config cached by GetDataSuccess on an earlier run; on the first launch it is
        // empty, so the defaults above are kept.
        String responseData = SPUtils.get("FeatureBean", "");
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(responseData, FeatureListBean.class);
        if (!TextUtils.isEmpty(responseData) && featureListBean != null) {
            if (featureListBean.getLaunchConfig()!=null){
               FeatureListBean.LaunchConfig.Data data= JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(),FeatureListBean.LaunchConfig.Data.class);
                // A zero from config means unset and keeps the default, e.g. loadingTimeMin 0 and
                // loadingTimeMax 8 give min 3 and max 8.
                minLoadingTime = data.getLoadingTimeMin() == 0 ? minLoadingTime : data.getLoadingTimeMin();
                maxLoadingTime = data.getLoadingTimeMax() == 0 ? maxLoadingTime : data.getLoadingTimeMax();
                // Unlike the times, both prompts are replaced unconditionally when launch config
                // exists.
                Prompt_Timeout = data.getPromptTimeOut();
                Prompt = data.getPrompt();
            }
        }
        LogUtils.d(TAG, "initData " + "minLoadingTime" + minLoadingTime + " maxLoadingTime:" + maxLoadingTime);
        mTvTips.setText(Prompt);

        // FIRST_USE defaults to true and is cleared only when the user accepts one of the two
        // dialogs, so refusing twice finishes the activity and the next launch asks again.
        boolean FirstUse= SPUtils.get(SpMsg.FIRST_USE, true);
        if (FirstUse){
            AlertDialogUtil.getInstance().showAgreeDialog(SplashActivity.this, ResUtil.getResString(R.string.dialog_title),
                    ResUtil.getResString(R.string.dialog_content),
                    ResUtil.getResString(R.string.dialog_refuse),
                    () -> { SPUtils.put(SpMsg.FIRST_USE, false);requireSomePermission();}, () -> {SplashActivity.this.showDialogAgain();},false);
        }else{
            requireSomePermission();
        }

    }
    /**
     * Second-chance consent dialog; accepting continues startup exactly as the first dialog does,
     * and refusing finishes the activity.
     */
    private void showDialogAgain()
    {
        AlertDialogUtil.getInstance().showAgreeAgainDialog(SplashActivity.this, ResUtil.getResString(R.string.dialog_again_title),
                ResUtil.getResString(R.string.dialog_again_content),
                ResUtil.getResString(R.string.dialog_refuse_exit), ()->{SPUtils.put(SpMsg.FIRST_USE, false); requireSomePermission();}  , SplashActivity.this::finish,false);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SplashPresenter(this);
    }

    /**
     * 初始化SDK，请求配置和用户信息并开始加载
     */
    @AfterPermissionGranted(RC_PERMISSION)
    private void requireSomePermission() {
        // Order matters: the ad load and both requests start before loadingFeature creates the
        // timer that their callbacks later read or cancel.
        MvpApplication.getInstance().initSDK();
        AdManager.loadSplashAd(this, splashAdListener);
        mPresenter.GetData(BaseUrl.DOMAIN_URL + "/ab/app/var/v2/varList", GetParamUtil.getVarList());
        mPresenter.GetUserInfo(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryUserInfo", GetParamUtil.getUserInfo());
        loadingFeature();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Both dialog choices exit the app; the confirm choice first opens the system list of
     * installed applications.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        toastNotifyShort(R.string.sys_permission_fail);
        AlertDialogUtil.getInstance().showDialog(mContext, R.string.sys_toast,
                R.string.sys_permission_open, () -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
                    startActivity(intent);
                    AppManager.getAppManager().AppExit(mContext);
                }, () -> AppManager.getAppManager().AppExit(mContext),false);
    }

    @Override
    public void GetDataSuccess(String data) {
        // The response arrives encrypted; the decrypted JSON is cached for the next launch,
        // because this run's timings were already read in initData.
        String jsonString = AesUtils.decrypt(data);
        SPUtils.put("FeatureBean", jsonString);
        LogUtils.d(TAG, "GetDataSuccess");
    }


    @Override
    public void GetUserInfoSuccess(UserInfoBean data) {
        // Status -1 stops the timer and shows the log-off dialog, whose only action exits the app.
        if (data.getStatus() == -1) {
            // Cancelling the timer stops the ticks, so navigation never happens and the dialog's
            // exit is the only way out.
            timer.cancel();
            AlertDialogUtil.getInstance().showSplashLogOffDialog(mContext,
                    () -> AppManager.getAppManager().AppExit(mContext),false);
        } else {
            // Read on every timer tick; navigation waits for this flag.
            getUserInfoSuccess = true;
            SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(data));
            LogUtils.d(TAG, "GetUserInfoSuccess");
        }
    }

    boolean getUserInfoSuccess = false;

    /**
     * 开启动画
     */
    private void loadingFeature() {
        // Animates the bar from 1 to maxProgress over maxLoadingTime seconds with deceleration, so
        // it fills quickly and then slows.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 1, maxProgress);
        animation.setDuration(maxLoadingTime * 1000L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Ticks every second for maxLoadingTime seconds; nowTime counts ticks rather than
        // measuring exact time.
        this.timer = new CountDownTimer(maxLoadingTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                nowTime++;
                // From the minimum tick onward the slower-network prompt replaces the normal one,
                // even if the screen is about to leave.
                if (nowTime >= minLoadingTime) {
                    mTvTips.setText(Prompt_Timeout);
                }
                // Leaving requires both enough ticks and user info. Cancelling the animation and
                // timer first keeps a later tick or onFinish from acting again.
                if (nowTime >= minLoadingTime && getUserInfoSuccess) {
                    animation.cancel();
                    timer.cancel();
                    progressBar.setProgress(maxProgress);
                    LogUtils.d(TAG, "startActivity");

                    // The rendered ad is shown inside the splash container; its close callback
                    // then opens MainActivity.
                    if(csjSplashAd!=null)
                    {
                        AdManager.getInstance().showSplashAd(csjSplashAd, mSplashContainer, splashAdListener);
                    }
                    else
                    {
                        startActivity(VipActivity.class);
                        finish();
                    }
                }
                LogUtils.d(TAG, "onTick " + "nowTime:" + nowTime + "minLoadingTime" + minLoadingTime + " maxLoadingTime:" + maxLoadingTime);
            }

            @Override
            public void onFinish() {
                // Reached when the maximum time passes without leaving. The animation and timer
                // restart and user info is requested again; because nowTime is not reset, the
                // first new tick already meets the minimum, so the screen leaves as soon as user
                // info arrives.
                animation.cancel();
                progressBar.setProgress(maxProgress);
                loadingFeature();
                mPresenter.GetUserInfo(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryUserInfo", GetParamUtil.getUserInfo());
                LogUtils.d(TAG, "onTick " + "onFinish");
            }
        };
        timer.start();
    }
    /**
     * Shared by the ad load in requireSomePermission and by showSplashAd, so it receives both
     * render and close events.
     */
    AdManager.SplashAdListener splashAdListener=new AdManager.SplashAdListener() {
        @Override
        public void splashRenderSuccess(CSJSplashAd ad) {
            // Only read on a timer tick, so an ad that renders after the screen has decided to
            // leave is not shown.
            csjSplashAd=ad;
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad) {
            SplashActivity.this.startActivity(MainActivity.class);
            finish();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards results so EasyPermissions can call the callbacks above and re-run the
        // annotated method with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and animation so that no tick touches views or starts activities after
        // destruction.
        if (timer != null) {
            timer.cancel();
        }
        if (animation != null) {
            animation.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
    }


}
