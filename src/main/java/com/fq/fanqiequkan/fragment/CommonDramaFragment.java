/*
 * Shows one category's dramas in a three-column grid that fills page by page from the queryPlaylet
 * endpoint. initView reads the category, wires the adapter's load-more and item-child-click
 * handlers, registers pull-to-refresh and requests the first page. Each request goes through the
 * presenter, which answers in GetDataSuccess. The page and total fields are shared by these paths:
 * a success replaces or appends rows and then advances page, and the total it reports decides
 * whether load-more asks again. A tapped item opens the detail screen.
 */
package com.fq.fanqiequkan.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.DramaDetailActivity;
import com.fq.fanqiequkan.adapter.CommonDramaAdapter;
import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.mvp.Contrant.CommonDramaContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.presenter.CommonDramaPresenter;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class CommonDramaFragment extends BaseFragment implements CommonDramaContract.IV {
    @BindView(R.id.rv_drama)
    RecyclerView mRvDrama;
    CommonDramaAdapter commonDramaAdapter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefresh;
    CommonDramaPresenter mPresenter;
    /**
     * Empty until it is set by the constructor or read back from the arguments, and sent as the
     * category filter with every request.
     */
    String categoryId = "";
    final String TAG = "CommonDramaFragment";
    /**
     * Next page to request; it starts at 1, is reset to 1 by pull-to-refresh and advances only
     * after a successful response.
     */
    int page = 1;
    /**
     * Item count reported by the server; it is 20 until the first response arrives and is compared
     * with the grid size to decide whether more pages exist.
     */
    int    total=20;

    public CommonDramaFragment() {
    }

    /**
     * Sets the category, also in the arguments, so a fragment that the system recreates with the
     * no-argument constructor reads it back in initView.
     */
    public CommonDramaFragment(String categoryId) {
        this.categoryId = categoryId;
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        setArguments(arguments);
    }


    @Override
    protected void createPresenter() {
        mPresenter = new CommonDramaPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_drama;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // A missing key falls back to an empty category rather than null.
            categoryId = getArguments().getString("categoryId", "");
        }
        commonDramaAdapter = new CommonDramaAdapter(R.layout.item_common_drama, new ArrayList<>());
        commonDramaAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.d(TAG,"onLoadMoreRequested");
                // Keeps loading while fewer rows are shown than the server total: with total 45
                // and 40 rows shown, 40 < 45 requests the next page, and at 45 rows loadMoreEnd
                // stops further requests.
                if (commonDramaAdapter.getData().size()<total) {
                    getData();
                }else {
                    commonDramaAdapter.loadMoreEnd();
                }

            }
        },mRvDrama);
        commonDramaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (commonDramaAdapter.getData().get(position) != null) {
                    mBundle = new Bundle();
                    // The row is passed whole to the detail screen under "dramaData", so its type
                    // must stay Serializable.
                    mBundle.putSerializable("dramaData", commonDramaAdapter.getData().get(position));
                    startActivity(DramaDetailActivity.class, mBundle);
                    LogUtils.d(TAG, "onItemChildClick");
                }
            }

        });
        mRvDrama.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRvDrama.setAdapter(commonDramaAdapter);
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        mRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        // The layout's own load-more is switched off because paging is driven by the adapter's
        // load-more listener registered above.
        mRefresh.setEnableLoadMore(false);
        // This only registers the pull-to-refresh listener; it does not start a refresh.
        onRefresh();
        getData();
    }

    private void onRefresh() {
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Closes the header after 2000 ms even if no response comes; a success closes it
            // sooner through finishRefresh in GetDataSuccess.
            mRefresh.finishRefresh(2000);
            // Resetting to 1 before the request makes GetDataSuccess replace the grid instead of
            // appending to it.
            page = 1;
            getData();
        });
    }

    private void getData() {
        // Sends the current page and category; the presenter reports results back through
        // GetDataSuccess.
        mPresenter.GetData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryPlaylet", GetParamUtil.getPlayList(page, categoryId));
    }


    @Override
    public void GetDataSuccess(List<MainPlayletBean> playletBeanList, int total) {
        // Stored before the rows are added, so the next load-more check compares against the
        // latest server count.
        this.total=total;
        mRefresh.finishRefresh();
        // Copies the fields the grid and the detail screen use into SelectedDramaBean rows; an
        // empty response yields an empty list.
        List<SelectedDramaBean> data = new ArrayList<>();
        for (int i = 0; i < playletBeanList.size(); i++) {
            SelectedDramaBean drama = new SelectedDramaBean();
            drama.setCoverImage(playletBeanList.get(i).getCoverImage());
            drama.setTitle(playletBeanList.get(i).getTitle());
            drama.setCategoryName(playletBeanList.get(i).getCategoryName());
            drama.setTotal(playletBeanList.get(i).getTotal());
            drama.setPlayletId(playletBeanList.get(i).getPlayletId());
            drama.setStatus(playletBeanList.get(i).getStatus());
            data.add(drama);
        }
        // Page 1 means a first load or a refresh, so the rows are replaced; later pages are
        // appended.
        if (page == 1) {
            commonDramaAdapter.setNewData(data);
        } else {
            commonDramaAdapter.addData(data);
        }
        commonDramaAdapter.loadMoreComplete();
        // Advanced last, so the next getData asks for the page after the one just shown; after
        // page 1 succeeds, load-more requests page 2.
        page++;
        LogUtils.d(TAG,"GetDataSuccess");

    }


}
