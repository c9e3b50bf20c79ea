/*
 * Runs the search screen. initView shows saved history, recommended items and hot words, with the
 * recommend and hot lists read from the cached "FeatureBean" JSON in preferences. Tapping a
 * history term or hot word, or pressing the search button, puts text in the field and asks the
 * presenter to query page 1 of the queryPlaylet endpoint. GetRecommendDataSuccess fills the
 * recommend list, and GetPlayData stores the term and opens SearchResultActivity. initView needs
 * mPresenter set before it runs, and onResume needs the history adapter that initView creates.
 */
package com.fq.fanqiequkan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.adapter.SearchHistoryAdapter;
import com.fq.fanqiequkan.adapter.SearchHotAdapter;
import com.fq.fanqiequkan.adapter.SearchRecommendAdapter;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.ListFeedAdBean;
import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SearchHotBean;
import com.fq.fanqiequkan.entry.SearchRecommendBean;
import com.fq.fanqiequkan.entry.SearchRecommendListBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.mvp.Contrant.SearchContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.presenter.SearchPresenter;
import com.fq.fanqiequkan.ui.AlertDialogUtil;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.IV {
    /**
     * Log tag for every LogUtils call in this class.
     */
    final String TAG = "SearchActivity";
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvSearchRecommend;
    @BindView(R.id.cl_search_history)
    ConstraintLayout mClSearchHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.cl_recommend)
    ConstraintLayout mClRecommend;
    @BindView(R.id.cl_hot)
    ConstraintLayout mClHot;
    @BindView(R.id.rv_hot)
    RecyclerView mRvHot;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    /**
     * Created in initView and refilled by notifyHistoryView from preferences.
     */
    SearchHistoryAdapter searchHistoryAdapter;
    SearchPresenter mPresenter;
    /**
     * Only created when recommend ids are configured, so it stays null otherwise.
     */
    SearchRecommendAdapter searchRecommendAdapter;
    /**
     * Parsed from the ad config in initView. It stays null when the config is missing or parsing
     * throws, and then no feed ad is loaded.
     */
    FeatureListBean.AdConfig.SearchPageAd searchPageAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyHistoryView();
    }

    /**
     * Hides the history section when the stored list is empty. It then replaces the adapter data
     * so the chips match what is stored, including after the list is cleared.
     */
    private void notifyHistoryView() {
        List<String> searchHistory = SPUtils.getSearchHistory(mContext);
        if (ListUtil.isEmpty(searchHistory)) {
            mClSearchHistory.setVisibility(View.GONE);
        } else {
            mClSearchHistory.setVisibility(View.VISIBLE);
        }
        searchHistoryAdapter.setNewData(searchHistory);
        searchHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // Pads the root by the status bar height so the content starts below it.
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);
        List<String> searchHistory = SPUtils.getSearchHistory(mContext);
        if (ListUtil.isEmpty(searchHistory)) {
            mClSearchHistory.setVisibility(View.GONE);
        } else {
            mClSearchHistory.setVisibility(View.VISIBLE);
        }
        // Prefills the field with the word passed by the caller. A missing extra gives null, which
        // leaves the field empty.
        String word = getIntent().getStringExtra("search_word");
        etSearch.setText(word);
        etSearch.requestFocus();
        // Built from the same list that decided the section's visibility above.
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history, searchHistory);
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the tapped term in the field with the cursor at its end, then searches page
                // 1. The field text, not the tapped item, is what GetPlayData later saves to
                // history.
                etSearch.setText(searchHistoryAdapter.getData().get(position));
                etSearch.setSelection(etSearch.getText().length());
                mPresenter.SearchPlayData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryPlaylet", GetParamUtil.searchPlay(etSearch.getText().toString(), 1));
            }
        });
        mRvSearchHistory.setAdapter(searchHistoryAdapter);
        // Rows that wrap, so the history chips flow onto new lines as needed.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        mRvSearchHistory.setLayoutManager(flexboxLayoutManager);
        //推荐内容
        String featureListBeanString = SPUtils.get("FeatureBean", "");
        // An empty or absent cache yields no bean. The check below covers both the empty string
        // and a null result.
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureListBeanString, FeatureListBean.class);
        List<String> recommendIds = new ArrayList<>();
        List<String> hotList = new ArrayList<>();
        if (!TextUtils.isEmpty(featureListBeanString) && featureListBean != null) {
            // A failure in any nested parse is only logged. Values assigned before the failure are
            // kept, so a bad ad config still leaves the recommend ids and hot words set.
            try {
                FeatureListBean.VideoSearch.Data searchData = JsonUtil.createGson().fromJson(featureListBean.getVideoSearch().getValue(), FeatureListBean.VideoSearch.Data.class);
                recommendIds = searchData.getRecommendID();
                hotList = searchData.getHotSearch();
                FeatureListBean.AdConfig.Data adData = JsonUtil.createGson().fromJson(featureListBean.getAdConfig().getValue(),FeatureListBean.AdConfig.Data.class);
                searchPageAd = adData.getSearchPageAd();
            } catch (Exception e) {
                LogUtils.d(TAG, e.getMessage());
            }

        }

        if (!ListUtil.isEmpty(recommendIds)) {
            ArrayList<SearchRecommendListBean> searchRecommendListBeans = new ArrayList<>();
            // Starts empty and is filled once the recommend request answers in
            // GetRecommendDataSuccess.
            searchRecommendAdapter = new SearchRecommendAdapter(searchRecommendListBeans);
            searchRecommendAdapter.setActivity(this);
            searchRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Copies the tapped recommendation into a SelectedDramaBean and opens
                    // DramaDetailActivity with it under "dramaData".
                    SearchRecommendBean recommendBean = searchRecommendAdapter.getData().get(position).getSearchRecommendBean();
                    SelectedDramaBean selectedDramaBean = new SelectedDramaBean();
                    selectedDramaBean.setStatus(recommendBean.getStatus());
                    selectedDramaBean.setTotal(recommendBean.getTotal());
                    selectedDramaBean.setTitle(recommendBean.getTitle());
                    selectedDramaBean.setPlayletId(recommendBean.getPlayletId());
                    selectedDramaBean.setDesc(recommendBean.getDesc());
                    selectedDramaBean.setCategoryName(recommendBean.getCategoryName());
                    selectedDramaBean.setId(recommendBean.getId());
                    selectedDramaBean.setCoverImage(recommendBean.getCoverImage());
                    mBundle = new Bundle();
                    mBundle.putSerializable("dramaData", selectedDramaBean);
                    startActivity(DramaDetailActivity.class, mBundle);
                    LogUtils.d(TAG, "onItemChildClick");
                }
            });
            mRvSearchRecommend.setAdapter(searchRecommendAdapter);
            mRvSearchRecommend.setLayoutManager(new LinearLayoutManager(mContext));
            // Joins the ids with commas and drops the last one. For example, ["12","34"] becomes
            // "12,34," and then "12,34". The list is non-empty here, so there is always a trailing
            // comma to delete.
            StringBuilder sb = new StringBuilder();
            for (String id : recommendIds) {
                sb.append(id).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            LogUtils.d(TAG, "recommendIds:" + sb.toString());
            mPresenter.GetRecommendData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryRecommendPlaylet", GetParamUtil.getRecommendList(sb.toString()));
        } else {
            // With no ids the section is hidden and no recommend request is made.
            mClRecommend.setVisibility(View.GONE);
        }
        if (!ListUtil.isEmpty(hotList)) {
            List<SearchHotBean> tempList = new ArrayList<>();
            // Flags the first two hot words true and the rest false. For example, five words give
            // true, true, false, false, false.
            for (int i = 0; i < hotList.size(); i++) {
                if (i < 2) {
                    SearchHotBean searchHotBean = new SearchHotBean(hotList.get(i), true);
                    tempList.add(searchHotBean);
                } else {
                    SearchHotBean searchHotBean = new SearchHotBean(hotList.get(i), false);
                    tempList.add(searchHotBean);
                }
            }
            SearchHotAdapter searchHotAdapter = new SearchHotAdapter(R.layout.item_search_hot, tempList);
            searchHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same path as a history tap: fill the field, move the cursor to the end, and
                    // query page 1.
                    etSearch.setText(searchHotAdapter.getData().get(position).getWord());
                    etSearch.setSelection(etSearch.getText().length());
                    mPresenter.SearchPlayData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryPlaylet", GetParamUtil.searchPlay(etSearch.getText().toString(), 1));
                }
            });
            FlexboxLayoutManager hotManager = new FlexboxLayoutManager(mContext);
            hotManager.setFlexDirection(FlexDirection.ROW);
            hotManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
            hotManager.setAlignItems(AlignItems.STRETCH);
            mRvHot.setLayoutManager(hotManager);
            mRvHot.setAdapter(searchHotAdapter);
        } else {
            mClHot.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever is in the field, including empty text, as the query.
                mPresenter.SearchPlayData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryPlaylet", GetParamUtil.searchPlay(etSearch.getText().toString(), 1));
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears stored history only after the user confirms. The refresh then hides the
                // now-empty section.
                AlertDialogUtil.getInstance().showHistoryDelDialog(mContext, new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        SPUtils.clearSearchHistory(mContext);
                        notifyHistoryView();
                    }
                }, false);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void createPresenter() {
        // Binds the presenter to this activity as its view, so its results arrive in the callbacks
        // below.
        mPresenter = new SearchPresenter(this);
    }

    @Override
    public void GetRecommendDataSuccess(List<SearchRecommendBean> list, int total) {
        // Wraps each returned bean for the adapter and replaces the list. If an ad is configured,
        // a successful feed-ad load inserts an ad row at index 0, which shifts every item down by
        // one.
        List<SearchRecommendListBean> searchRecommendBeans = new ArrayList<>();
        for (SearchRecommendBean bean : list) {
            SearchRecommendListBean recommendListBean = new SearchRecommendListBean(bean);
            searchRecommendBeans.add(recommendListBean);
        }
        searchRecommendAdapter.setNewData(searchRecommendBeans);
        searchRecommendAdapter.notifyDataSetChanged();
        if(searchPageAd!=null){
            AdManager.getInstance().loadFeedAd(this, searchPageAd.getAdid(), "SearchRecommend", new AdManager.FeedAdListener() {
                @Override
                public void loadSuccess() {
                    searchRecommendAdapter.addData(0,new SearchRecommendListBean(new ListFeedAdBean("SearchRecommend")));
                }
            });
        }
        LogUtils.d(TAG, "GetRecommendDataSuccess");
    }

    @Override
    public void GetPlayData(List<MainPlayletBean> list, int total) {
        // Saves the searched term before leaving, which is what makes onResume show it in history.
        SPUtils.saveSearchHistory(mContext, etSearch.getText().toString());
        mBundle = new Bundle();
        // Passes the results, the keyword and the current recommend rows, including any ad row, to
        // the result screen.
        mBundle.putSerializable("searchResult", (Serializable) list);
        mBundle.putString("keyWord", etSearch.getText().toString());
        // the recommend adapter only exists when recommend ids were configured
        mBundle.putSerializable("recommendData", searchRecommendAdapter != null ? (Serializable) searchRecommendAdapter.getData() : new ArrayList<SearchRecommendListBean>());
        startActivity(SearchResultActivity.class, mBundle);
    }
}
