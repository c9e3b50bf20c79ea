/*
 * Shows one web page full screen. initView pads the root below the status bar, wires the back
 * button and sets the WebView client, and then initData loads the URL from the launching intent.
 * BaseActivity runs initView before initData, which is why mWebView is never null when loadUrl is
 * reached.
 */
package com.fq.fanqiequkan.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.SysStyleUtil;

/**
 * Shows the page whose URL is passed under SpMsg.URL, with its title in the top bar. Links open in
 * the same WebView.
 */
public class WebActivity extends BaseActivity {
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // The status bar height is added as top padding so that the back button and title sit
        // below the status bar.
        findViewById(R.id.cl_root).setPadding(0, SysStyleUtil.getStatusBarHeight(mContext), 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        // onPageFinished fires again for each link followed inside the WebView, so the title
        // follows the page shown.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvTitle.setText(view.getTitle());
            }
        });
    }

    /**
     * No presenter is created, because the page makes no requests of its own.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData() {
        // The URL may be missing (nothing is loaded) or lack a scheme, e.g. "www.baidu.com".
        String url = getIntent().getStringExtra(SpMsg.URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains("://")) {
            url = "https://" + url;
        }
        mWebView.loadUrl(url);
    }
}
