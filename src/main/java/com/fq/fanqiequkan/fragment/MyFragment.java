/*
 * Runs the personal page: a greeting with the stored user name, a membership panel and rows that
 * open the VIP, feedback, about and settings screens. initView wires the click listeners, pads the
 * root below the status bar and draws the member state. onResume draws that state again from
 * SPUtils, so a membership stored while this page was hidden shows up. Members see the cl_vip
 * panel with the expiry time and everyone else sees the cl_common panel. The presenter is created,
 * but none of its results change the screen.
 */
package com.fq.fanqiequkan.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.AboutActivity;
import com.fq.fanqiequkan.activity.SettingActivity;
import com.fq.fanqiequkan.activity.SuggestionActivity;
import com.fq.fanqiequkan.activity.VipActivity;
import com.fq.fanqiequkan.entry.EmptyDataBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.mvp.Contrant.MyContract;
import com.fq.fanqiequkan.mvp.presenter.MyPresenter;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;

public class MyFragment extends BaseFragment implements MyContract.IV {
    @BindView(R.id.tv_buy_vip)
    TextView mTvBuyVip;

    @BindView(R.id.ll_suggestion)
    LinearLayout mLlSuggestion;

    @BindView(R.id.ll_us)
    LinearLayout mLlUs;

    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;

    @BindView(R.id.tv_buy_vip_continue)
    TextView mTvBuyVipContinue;

    @BindView(R.id.cl_vip)
    ConstraintLayout mClVip;

    @BindView(R.id.cl_common)
    ConstraintLayout mClCommon;

    @BindView(R.id.tv_vip_content)
    TextView mTvTips;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.fl_ad_contain)
    FrameLayout flAdContain;


    String adKey = "MyFragmentFeed";

    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;

    MyPresenter mPresenter;

    @Override
    protected void createPresenter() {
        mPresenter = new MyPresenter(this);
    }

    @Override
    protected void initView() {
        int statusHeight = SysStyleUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the content from sitting under the bar.
        mClRoot.setPadding(0, statusHeight, 0, 0);
        mTvBuyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VipActivity.class);
            }
        });

        mLlSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SuggestionActivity.class);

            }
        });

        mLlUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AboutActivity.class);

            }
        });

        mLlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(SettingActivity.class);

            }
        });

        // Both the buy and the renew buttons open VipActivity; which one is visible is decided by
        // updateVipUi.
        mTvBuyVipContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(VipActivity.class);

            }
        });

        updateVipUi();
        UserInfoBean userInfoBean = SPUtils.getUserInfo();
        // With no stored user the greeting ends with an empty name instead of failing.
        mTvTitle.setText("Hi欢迎来到趣看，" + (userInfoBean != null ? userInfoBean.getUserName() : ""));
    }

    /**
     * Shows exactly one of the two panels. A null user or a non-member gets cl_common, and a
     * member gets cl_vip with the expiry text inserted as stored, unformatted.
     */
    private void updateVipUi() {
        UserInfoBean userInfoBean = SPUtils.getUserInfo();
        if (userInfoBean != null && userInfoBean.isMember()) {
            mClVip.setVisibility(View.VISIBLE);
            mClCommon.setVisibility(View.GONE);
            mTvTips.setText("您的会员将于" + userInfoBean.getExpiredTime() + "过期");
        } else {
            mClVip.setVisibility(View.GONE);
            mClCommon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the membership check each time the page returns to the front; the greeting is
        // not redone here.
        updateVipUi();
    }

    @Override
    public void GetDataSuccess(EmptyDataBean data) {


    }

}
