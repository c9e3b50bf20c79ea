/*
 * Settings screen with two switches, saved under the keys setting_notify and switch_recommend, and
 * a label showing the external cache size. Tapping the label clears that cache. Another row opens
 * LogOffActivity. Values are read from SPUtils in initView, and each switch change writes back at
 * once.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.ui.SwitchButton;
import com.fq.fanqiequkan.util.DataCleanManager;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;
import com.fq.fanqiequkan.util.ToastUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.switch_notify)
    SwitchButton mSbNotify;
    @BindView(R.id.switch_recommend)
    SwitchButton mSbRecommend;
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;

    @Override
    protected void initData() {
        try {
            // The size label is filled in initData from the external cache directory. On any
            // exception the stack trace is printed and the label keeps its layout text.
            String totalCacheSize = DataCleanManager.getCacheSize(mContext.getExternalCacheDir());
            mTvCacheSize.setText(totalCacheSize);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the content below the status bar.
        mClRoot.setPadding(0, statusBarHeight, 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both switches default to on when no value is stored yet.
        mSbNotify.setChecked(SPUtils.get("setting_notify", true));
        mSbRecommend.setChecked(SPUtils.get("switch_recommend", true));
        mSbNotify.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Each toggle is saved at once, so nothing needs to be written when the screen
                // closes.
                SPUtils.put("setting_notify", isChecked);
            }
        });

        mSbRecommend.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                SPUtils.put("switch_recommend", isChecked);
            }
        });
        findViewById(R.id.tv_log_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LogOffActivity.class);
            }
        });
        mTvCacheSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataCleanManager.cleanExternalCache(mContext);
                // The label is set to "0MB" directly after clearing rather than measured again.
                mTvCacheSize.setText("0MB");
                ToastUtil.show("清除缓存成功");
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
