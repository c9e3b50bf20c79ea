/*
 * Shows search results for a keyword passed in the intent, with an optional list of recommended
 * dramas above them. initView first reads a saved ad config, then fills both lists from intent
 * extras and wires the clicks. New searches go through the presenter, which returns results to
 * GetPlayData. GetPlayData replaces the result adapter's data. The searchResultAd field is set
 * once from the saved config. A null value turns off every feed ad request in this class.
 */
package com.fq.fanqiequkan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.fq.fanqiequkan.adapter.SearchRecommendAdapter;
import com.fq.fanqiequkan.adapter.SearchResultAdapter;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.ListFeedAdBean;
import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SearchRecommendBean;
import com.fq.fanqiequkan.entry.SearchRecommendListBean;
import com.fq.fanqiequkan.entry.SearchResultListBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.mvp.Contrant.SearchResultContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.presenter.SearchResultPresenter;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements SearchResultContract.IV {

    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvSearchRecommend;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.cl_recommend)
    ConstraintLayout mClRecommend;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    //搜索适配器
    SearchResultAdapter searchResultAdapter;
    //热门适配器
    SearchRecommendAdapter searchRecommendAdapter;

    final String TAG = "SearchResultActivity";

    /**
     * Created in createPresenter and used by the search button to run a query; it reports results
     * back through GetPlayData.
     */
    SearchResultPresenter mPresenter;

    /**
     * Stays null unless the saved config parses fully; both ad requests below check it before
     * loading.
     */
    FeatureListBean.AdConfig.SearchResultAd searchResultAd;

    @Override
    protected void initView() {
        // The stored feature JSON is parsed first; its ad config value is itself a JSON string,
        // parsed a second time into AdConfig.Data.
        String featureBeanJson = SPUtils.get("FeatureBean", "");
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
        if (!TextUtils.isEmpty(featureBeanJson) && featureListBean != null) {
            try {
                FeatureListBean.AdConfig.Data adConfig = JsonUtil.createGson().fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
                searchResultAd = adConfig.getSearchResultAd();
            } catch (Exception e) {
                // Any failure, such as a missing ad config, is only logged, which leaves
                // searchResultAd null and ads off.
                LogUtils.d(TAG, e.getMessage() );
            }
        }
        String keyWord = getIntent().getStringExtra("keyWord");
        mEtSearch.setText(keyWord);
        // Moves the cursor to the end of the prefilled keyword, so typing continues after it.
        mEtSearch.setSelection(mEtSearch.getText().length());
        // Shown up front because the watcher below reacts only to later edits, not to the initial
        // setText.
        mIvClear.setVisibility(View.VISIBLE);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds at least one character.
                if (s.toString().length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear icon closes this screen rather than erasing the text.
                onBackPressed();
            }
        });
        //热门
        List<SearchRecommendListBean> recommendData = (List<SearchRecommendListBean>) getIntent().getSerializableExtra("recommendData");
        // Entries whose inner recommend bean is null are dropped, and each kept one is rewrapped
        // in a new list bean. With no recommendations at all, the whole recommend block is hidden.
        if (!ListUtil.isEmpty(recommendData)) {
            List<SearchRecommendListBean> recommendList = new ArrayList<>();
            for (SearchRecommendListBean searchRecommendListBean : recommendData) {
                if (searchRecommendListBean.getSearchRecommendBean() != null) {
                    recommendList.add(new SearchRecommendListBean(searchRecommendListBean.getSearchRecommendBean()));
                }
            }
            searchRecommendAdapter = new SearchRecommendAdapter(recommendList);
            searchRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Maps the tapped row to its bean and copies eight fields into a
                    // SelectedDramaBean, which DramaDetailActivity receives under the key
                    // "dramaData".
                    SearchRecommendBean bean = searchRecommendAdapter.getData().get(position).getSearchRecommendBean();
                    SelectedDramaBean dramaBean = new SelectedDramaBean();
                    dramaBean.setStatus(bean.getStatus());
                    dramaBean.setTotal(bean.getTotal());
                    dramaBean.setTitle(bean.getTitle());
                    dramaBean.setPlayletId(bean.getPlayletId());
                    dramaBean.setDesc(bean.getDesc());
                    dramaBean.setCategoryName(bean.getCategoryName());
                    dramaBean.setId(bean.getId());
                    dramaBean.setCoverImage(bean.getCoverImage());
                    mBundle = new Bundle();
                    mBundle.putSerializable("dramaData", dramaBean);
                    startActivity(DramaDetailActivity.class, mBundle);
                    LogUtils.d(TAG, "onItemChildClick");
                }
            });
            mRvSearchRecommend.setAdapter(searchRecommendAdapter);
            mRvSearchRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mClRecommend.setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter gets the new keyword before the request goes out. The query always
                // asks for page 1 of the queryPlaylet endpoint.
                searchResultAdapter.setKeyWord(mEtSearch.getText().toString());
                mPresenter.SearchPlayData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryPlaylet", GetParamUtil.searchPlay(mEtSearch.getText().toString(), 1));
            }
        });
        List<SearchResultListBean> searchResultListBeans = new ArrayList<>();
        // Results from the previous screen are wrapped one per row. A missing or empty extra
        // leaves the list empty, so the empty view shows.
        List<? extends MainPlayletBean> searchResult = (List<? extends MainPlayletBean>) getIntent().getSerializableExtra("searchResult");
        if (!ListUtil.isEmpty(searchResult)) {
            for (MainPlayletBean playletBean : searchResult) {
                searchResultListBeans.add(new SearchResultListBean(playletBean));
            }
        }
        searchResultAdapter = new SearchResultAdapter(searchResultListBeans);
        searchResultAdapter.setActivity(this);
        searchResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectedDramaBean dramaBean = new SelectedDramaBean();
                // Copies six fields of the tapped playlet (cover, title, category, total, playlet
                // id, status); desc and id are not set here, unlike the recommend click.
                dramaBean.setCoverImage(searchResultAdapter.getData().get(position).getMainPlayletBean().getCoverImage());
                dramaBean.setTitle(searchResultAdapter.getData().get(position).getMainPlayletBean().getTitle());
                dramaBean.setCategoryName(searchResultAdapter.getData().get(position).getMainPlayletBean().getCategoryName());
                dramaBean.setTotal(searchResultAdapter.getData().get(position).getMainPlayletBean().getTotal());
                dramaBean.setPlayletId(searchResultAdapter.getData().get(position).getMainPlayletBean().getPlayletId());
                dramaBean.setStatus(searchResultAdapter.getData().get(position).getMainPlayletBean().getStatus());
                mBundle = new Bundle();
                mBundle.putSerializable("dramaData", dramaBean);
                startActivity(DramaDetailActivity.class, mBundle);
                LogUtils.d(TAG, "onItemChildClick");
            }
        });
        if (searchResultAd != null) {
            // The ad request is keyed by the configured ad id and the slot name "SearchResultAd",
            // the same name given to the inserted ad row.
            AdManager.getInstance().loadFeedAd(this, searchResultAd.getAdid(), "SearchResultAd", new AdManager.FeedAdListener() {
                //广告加载成功
                @Override
                public void loadSuccess() {
                    // Puts the ad row at index 1, after the first result; without results there is no ad row.
                    if (!searchResultAdapter.getData().isEmpty()) {
                        searchResultAdapter.addData(1, new SearchResultListBean(new ListFeedAdBean("SearchResultAd")));
                    }

                }
            });
        }
        // The adapter shows this view whenever its data list is empty, for example after a search
        // with no matches.
        View emptyView = StringUtil.getEmptyView(mContext);
        searchResultAdapter.setEmptyView(emptyView);
        // The keyword is passed to the adapter before the adapter is attached to the list.
        searchResultAdapter.setKeyWord(keyWord);
        mRvSearchResult.setAdapter(searchResultAdapter);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void createPresenter() {
        // The presenter holds this activity as its view, which is how query results reach
        // GetPlayData.
        mPresenter = new SearchResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchresult;
    }

    @Override
    public void GetPlayData(List<MainPlayletBean> list, int total) {
        //保存搜索历史
        SPUtils.saveSearchHistory(mContext, mEtSearch.getText().toString());
        List<SearchResultListBean> resultList = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (MainPlayletBean bean : list) {
                resultList.add(new SearchResultListBean(bean));
            }
            // Only a non-empty result requests an ad; on success the ad row is put at index 0, the
            // top of the list.
            if (searchResultAd != null) {
                AdManager.getInstance().loadFeedAd(this, searchResultAd.getAdid(), "SearchResultAd", new AdManager.FeedAdListener() {
                    //广告加载成功
                    @Override
                    public void loadSuccess() {
                        searchResultAdapter.addData(0, new SearchResultListBean(new ListFeedAdBean("SearchResultAd")));

                    }
                });
            }
            // Replaces the whole list with the new results, so rows from the intent or an earlier
            // search are dropped.
            searchResultAdapter.setNewData(resultList);
        } else {
            // An empty or null result clears the list, which brings up the empty view.
            searchResultAdapter.setNewData(new ArrayList<SearchResultListBean>());

        }
        searchResultAdapter.notifyDataSetChanged();


    }
}
