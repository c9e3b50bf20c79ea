/*
 * Feedback screen: initView pads the root below the status bar and wires a back button and a
 * submit button. Submit sends the stored user id plus the trimmed phone and message text through
 * the presenter. On success it shows a toast and goes back.
 */
package com.fq.fanqiequkan.activity;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.mvp.Contrant.SuggestionContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.presenter.SuggestionPresenter;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;
import com.fq.fanqiequkan.util.ToastUtil;

public class SuggestionActivity extends BaseActivity implements SuggestionContract.IV {

    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    SuggestionPresenter mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps content from sitting under the status
        // bar.
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        mClRoot.setPadding(0 , statusBarHeight , 0 , 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no user info is stored, the user id is sent as an empty string.
                String userId="";
                if(SPUtils.getUserInfo()!=null)
                   userId = SPUtils.getUserInfo().getId();
                // Both fields are trimmed and sent as they are, even when empty; the shown code
                // performs no validation before posting.
                mPresenter.PostSuggestion(BaseUrl.DOMAIN_URL + "/iap/app/playlet/opinionFeedback", GetParamUtil.postSuggestion(userId, mEtPhone.getText().toString().trim(), mEtMessage.getText().toString().trim()));
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SuggestionPresenter(this);
    }

    @Override
    public void PostSuggestionSuccess(String data) {
        ToastUtil.show("已收到反馈");
        // Returns to the previous screen only after the server has accepted the feedback.
        SuggestionActivity.this.onBackPressed();
    }
}
