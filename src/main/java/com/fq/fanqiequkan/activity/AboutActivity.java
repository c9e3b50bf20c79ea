/*
 * Sets up the About screen: the root layout is padded below the status bar, and the back,
 * agreement, privacy and update rows are given click handlers. The agreement and privacy rows read
 * the JSON stored under "FeatureBean". They parse it with Gson into FeatureListBean, then parse
 * the launch config's value string a second time into LaunchConfig.Data, and open WebActivity with
 * the URL they find. Any exception during parsing is logged and the default string is sent
 * instead.
 */
package com.fq.fanqiequkan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;
import com.fq.fanqiequkan.util.ToastUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_privacy)
    LinearLayout llPrivacy;
    @BindView(R.id.ll_check_update)
    LinearLayout llCheckUpdate;
    final String TAG="AboutActivity";

    /**
     * Left empty; this screen creates no presenter.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the content from sitting under it.
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        mClRoot.setPadding(0,statusBarHeight,0,0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueJson = SPUtils.get("FeatureBean", "");
                // Sent when the stored JSON is missing or any parsing step throws, for example
                // when the bean or its launch config is null.
                String agreementUrl="www.baidu.com";
                try {
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(valueJson, FeatureListBean.class);
                     // The launch config keeps its data as a JSON string in getValue(), so it is
                     // parsed a second time to reach the agreement URL.
                     agreementUrl = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class).getUserAgreement();

                }catch (Exception e){
                    LogUtils.d(TAG,e.getMessage());
                }

                Bundle bundle = new Bundle();
                bundle.putString(SpMsg.URL,agreementUrl);
                startActivity(WebActivity.class,bundle);
            }
        });
        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueJson = SPUtils.get("FeatureBean", "");
                String privacyUrl="www.baidu.com";
                try {
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(valueJson, FeatureListBean.class);
                    // Same two-step parse as the agreement row, reading getPrivacyPolicy()
                    // instead.
                    privacyUrl = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class).getPrivacyPolicy();

                }catch (Exception e){
                    LogUtils.d(TAG,e.getMessage());
                }
                Bundle bundle = new Bundle();
                bundle.putString(SpMsg.URL,privacyUrl);
                startActivity(WebActivity.class,bundle);
            }
        });
        llCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a fixed toast; no version is checked.
                ToastUtil.show("已是最新版本!");
            }
        });
    }

    @Override
    protected void initData() {

    }
}
