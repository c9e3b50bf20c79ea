/*
 * Runs the search screen's two independent POSTs through HttpProxy: a title search that feeds
 * GetPlayData and a recommendation fetch that feeds GetRecommendDataSuccess. Each passes the
 * parsed list and the total from the callback to the view. Message-only replies and failures are
 * only logged, so the view gets no call for them. The two requests can run in any order and share
 * nothing but the view.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SearchRecommendBean;
import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.Contrant.SearchContract;
import com.fq.fanqiequkan.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * 搜索页：推荐剧集和按标题搜索。
 */
public class SearchPresenter {

    private static final String TAG = "SearchPresenter";
    private final SearchContract.IV mView;

    public SearchPresenter(SearchContract.IV view) {
        this.mView = view;
    }

    /**
     * 按标题搜索剧集。
     */
    public void SearchPlayData(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<List<MainPlayletBean>>() {
            @Override
            public void onSuccessMessage(String message) {
                LogUtils.d(TAG, "SearchPlayData: " + message);
            }

            @Override
            public void onSuccess(List<MainPlayletBean> bean, int total) {
                // total is passed on exactly as the callback gives it, next to the list, so the
                // view can show a count that differs from bean.size().
                mView.GetPlayData(bean, total);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "SearchPlayData fail: " + code + " " + message);
            }
        });
    }

    /**
     * 按 playletIds 取推荐剧集。
     */
    public void GetRecommendData(String url, Map<String, String> params) {
        HttpProxy.obtain().post(url, params, new HttpCallback<List<SearchRecommendBean>>() {
            @Override
            public void onSuccessMessage(String message) {
                LogUtils.d(TAG, "GetRecommendData: " + message);
            }

            @Override
            public void onSuccess(List<SearchRecommendBean> bean, int total) {
                // Recommendations go to their own view method, so search results and
                // recommendations never replace each other through this presenter.
                mView.GetRecommendDataSuccess(bean, total);
            }

            @Override
            public void onFail(String code, String message) {
                // 界面没有失败回调，只记录
                LogUtils.d(TAG, "GetRecommendData fail: " + code + " " + message);
            }
        });
    }
}
