/*
 * Shows a paged, three-column grid of dramas loaded through SelectedDramaPresenter, headed by an
 * optional banner row from the stored FeatureBean config and broken up by full-width feed ads.
 * initData reads the config, builds the adapter and the grid, and sends the first request. Each
 * reply arrives in GetDataSuccess, which on page 1 drops everything below the banner and on later
 * pages appends, then plans ad rows and advances page. Pull-to-refresh resets page to 1 and clears
 * the ad cache, and the adapter's load-more listener asks for further pages until the drama rows
 * reach the server total.
 */
package com.fq.fanqiequkan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.DramaDetailActivity;
import com.fq.fanqiequkan.activity.WebActivity;
import com.fq.fanqiequkan.adapter.SelectedDramaAdapter;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.ListFeedAdBean;
import com.fq.fanqiequkan.entry.MainPlayletBean;
import com.fq.fanqiequkan.entry.SelectedBannerBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.entry.SelectedDramaListBean;
import com.fq.fanqiequkan.mvp.Contrant.SelectedContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.mvp.presenter.SelectedDramaPresenter;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectedDramaFragment extends BaseFragment implements SelectedContract.IV {

    @BindView(R.id.rv_drama)
    RecyclerView mRvDrama;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefresh;

    SelectedDramaPresenter mPresenter;
    SelectedDramaAdapter selectedDramaAdapter;
    final String TAG = "SelectedDramaFragment";
    /**
     * Next page to request, starting at 1. It advances only after a reply, so a page of 1 also
     * marks a first load that has not been answered yet.
     */
    int page = 1;
    /**
     * Server total of dramas from the last reply; it stays 20 until a reply arrives.
     */
    int total = 20;

    /**
     * Holds one banner row or none. Its size is the number of leading rows that a page-1 reload
     * keeps and the offset added to ad slots.
     */
    List<SelectedDramaListBean> bannerList = new ArrayList<>();
    List<SelectedDramaListBean> dataList = new ArrayList<>();
    FeatureListBean.AdConfig.HomeAd homeAd;
    /**
     * How many of the first page's dramas get the hot flag; zero when the config is missing.
     */
    int hotNumber;
    String hotUrl;

    @Override
    protected void createPresenter() {
        mPresenter = new SelectedDramaPresenter(this);
    }

    @Override
    protected void initView() {
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        mRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        // The refresh layout's own load-more is off; further pages come from the adapter's
        // load-more listener instead.
        mRefresh.setEnableLoadMore(false);
        onRefresh();
    }

    private void onRefresh() {
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Closes the header 2000 ms from now unless GetDataSuccess closes it first.
            mRefresh.finishRefresh(2000);
            page = 1;
            // Page 1 recomputes every ad slot, so ads cached under the old adId-plus-position keys
            // are dropped.
            AdManager.getInstance().clearAdCache();
            getData();
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_selecteddrama;
    }

    @Override
    protected void initData() {
        getData();
        List<String> showList = new ArrayList<>();
        List<String> jumpList = new ArrayList<>();
        String featureBeanJson = SPUtils.get("FeatureBean", "");
        FeatureListBean configBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
        List<FeatureListBean.HomePage.ShowWindow> showWindowList = new ArrayList<>();
        // Guards against both an empty stored string and a parse that yields null.
        if (!TextUtils.isEmpty(featureBeanJson) && configBean != null) {
            // A missing nested part throws here and is only logged. Fields assigned before the
            // failing step keep their values and later ones stay unset, so homeAd can remain null
            // while the banner still shows.
            try {
                String jsonValue = configBean.getHomePage().getValue();
                FeatureListBean.HomePage.Data dataBean = JsonUtil.createGson().fromJson(jsonValue, FeatureListBean.HomePage.Data.class);
                showWindowList = dataBean.getShowWindow();
                hotNumber = dataBean.getTagNumber();
                hotUrl = dataBean.getTagLinks();
                String adJsonValue = configBean.getAdConfig().getValue();
                FeatureListBean.AdConfig.Data adData = JsonUtil.createGson().fromJson(adJsonValue, FeatureListBean.AdConfig.Data.class);
                homeAd = adData.getHomeAd();
            } catch (Exception e) {
                LogUtils.d(TAG, e.getMessage());
            }
        }
        // Each show window adds one image and its link at the same index, all within a single
        // banner row.
        if (!ListUtil.isEmpty(showWindowList)) {
            for (FeatureListBean.HomePage.ShowWindow item : showWindowList) {
                showList.add(item.getShowPage());
                jumpList.add(item.getShowLinks());
            }
            SelectedBannerBean selectedBannerBean = new SelectedBannerBean();
            selectedBannerBean.setImageList(showList);
            selectedBannerBean.setJumpList(jumpList);
            bannerList.add(new SelectedDramaListBean(selectedBannerBean));
        }
        dataList.addAll(bannerList);
        selectedDramaAdapter = new SelectedDramaAdapter(dataList);
        selectedDramaAdapter.setBannerClickListener(new SelectedDramaAdapter.BannerClickListener() {
            @Override
            public void bannerClick(String url) {
                if (!url.equals("")) {
                    mBundle = new Bundle();
                    mBundle.putString(SpMsg.URL, url);
                    startActivity(WebActivity.class, mBundle);
                }
            }
        });
        selectedDramaAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.d(TAG, "onLoadMoreRequested");
                // Asked while page 1 is still on its way (the banner row alone was bound): that
                // reply ends this request, another one would add page 1 twice.
                if (page == 1) {
                    return;
                }
                // Only the drama rows count against the server total, not the banner and ad rows.
                int dramas = 0;
                for (SelectedDramaListBean row : selectedDramaAdapter.getData()) {
                    dramas += row.getItemType() == 0 ? 1 : 0;
                }
                // Example: with total 45 and 40 drama rows after pages 1 and 2, page 3 is
                // requested; once 45 drama rows are shown, the adapter is told no more pages
                // exist.
                if (dramas < total) {
                    getData();
                } else {
                    selectedDramaAdapter.loadMoreEnd();
                }
            }
        }, mRvDrama);
        // hotUrl is null when the config was absent or failed before it was read.
        selectedDramaAdapter.setTagLinkUrl(hotUrl);
        selectedDramaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only drama rows carry a SelectedDramaBean, so clicks inside banner or ad rows do
                // nothing.
                if (selectedDramaAdapter.getData().get(position).getSelectedDramaBean() != null) {
                    mBundle = new Bundle();
                    mBundle.putSerializable("dramaData", selectedDramaAdapter.getData().get(position).getSelectedDramaBean());
                    startActivity(DramaDetailActivity.class, mBundle);
                    LogUtils.d(TAG, "onItemChildClick");
                }
            }
        });
        mRvDrama.setAdapter(selectedDramaAdapter);
        selectedDramaAdapter.setActivity(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the data are the adapter's load-more footer, which spans the full
                // width.
                if (position >= selectedDramaAdapter.getData().size()) {
                    return 3;
                }
                int type = selectedDramaAdapter.getData().get(position).getItemType();
                if (type == 1
                        || type == 2
                        || type == 3) {
                    // 这些类型占满整行
                    return 3;
                }
                return 1;
            }
        });
        mRvDrama.setLayoutManager(layoutManager);
    }

    private void getData() {

        // The page number goes out with the request; page itself changes only in GetDataSuccess.
        mPresenter.GetData(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryPlaylet", GetParamUtil.getPlayList(page, ""));
    }

    @Override
    public void GetDataSuccess(List<MainPlayletBean> playletBeans, int total) {
        // The server total is refreshed from every reply and read by the load-more check.
        this.total = total;
        mRefresh.finishRefresh();
        // On page 1, all rows after the banner, earlier dramas and ads alike, are removed so a
        // refresh replaces the list. The notify comes before the clear because both use the
        // current size.
        if (page == 1 && selectedDramaAdapter.getData().size() > 0) {
            selectedDramaAdapter.notifyItemRangeRemoved(bannerList.size(), selectedDramaAdapter.getData().size() - bannerList.size());
            selectedDramaAdapter.getData().subList(bannerList.size(), selectedDramaAdapter.getData().size()).clear();
        }
        List<SelectedDramaBean> selectedDramaBeans = new ArrayList<>();
        for (int i = 0; i < playletBeans.size(); i++) {
            SelectedDramaBean item = new SelectedDramaBean();
            item.setCoverImage(playletBeans.get(i).getCoverImage());
            item.setTitle(playletBeans.get(i).getTitle());
            item.setCategoryName(playletBeans.get(i).getCategoryName());
            item.setTotal(playletBeans.get(i).getTotal());
            item.setPlayletId(playletBeans.get(i).getPlayletId());
            item.setStatus(playletBeans.get(i).getStatus());
            selectedDramaBeans.add(item);
        }
        if (page == 1) {
            // Only page 1 gets hot flags, on its first hotNumber dramas; a page shorter than
            // hotNumber has all of its dramas flagged.
            for (int i = 0; i < hotNumber && i < selectedDramaBeans.size(); i++) {
                selectedDramaBeans.get(i).setHot(true);
            }
        }

        //构造数据集合，转换为不同的type。
        List<SelectedDramaListBean> dataBeans = new ArrayList<>();
        for (SelectedDramaBean item : selectedDramaBeans) {
            dataBeans.add(new SelectedDramaListBean(item));
        }
        // loadMoreComplete releases the adapter's loading state, so the next scroll to the end can
        // request again.
        selectedDramaAdapter.loadMoreComplete();
        selectedDramaAdapter.addData(dataBeans);

        // 广告位
        List<ListFeedAdBean> adDataList = new ArrayList<>();
        final int ROW_SIZE = 3;//广告为通栏，也占三格
        int headerSize = 0;
        // Ads need a home ad config with a positive insert row. Example with one banner row,
        // insert 2, interval 4 and 20 dramas on page 1 (21 rows): the first ad goes to (2-1)*3+1 =
        // 4. The next slot is 4+4*3+1 = 17, which is kept since 17 < 21+1. Then 30 is not below
        // 22, so page 1 plans ads at 4 and 17, with twelve dramas (four rows) between them.
        if (homeAd != null && homeAd.getInsert() > 0) {
            headerSize = bannerList.size();
            int adCount = 0;
            if (page == 1) {
                lastAdPosition = (homeAd.getInsert() - 1) * ROW_SIZE + headerSize;//屏幕上的位置
                // a first page too short for it gets no first ad
                if (lastAdPosition <= selectedDramaAdapter.getData().size()) {
                    adDataList.add(new ListFeedAdBean(lastAdPosition, homeAd.getAdid()));
                    adCount++;
                }
            }
            while (true) {
                // The +1 counts the ad row itself, so interval full rows of dramas sit between two
                // ads.
                int nextPos = lastAdPosition + (homeAd.getInterval() * ROW_SIZE + 1);
                // A slot is kept only while it lies below the item count plus the ads already
                // planned in this call.
                if (nextPos < selectedDramaAdapter.getData().size() + adCount) {
                    adDataList.add(new ListFeedAdBean(nextPos, homeAd.getAdid()));
                    lastAdPosition = nextPos;
                    adCount++;
                    LogUtils.d(TAG, "nextPos ==>" + nextPos);
                } else {
                    break;
                }
            }
        }
        for (int i = 0; i < adDataList.size(); i++) {
            int adIndex = i;
            // Each ad is cached under its adId joined with its position and is inserted only once
            // it loads. All slots were planned before any ad loads, and each insert pushes the
            // rows below it down by one.
            AdManager.getInstance().loadFeedAd(getActivity(), adDataList.get(i).adId, adDataList.get(i).adId + adDataList.get(i).getPosition(), new AdManager.FeedAdListener() {
                @Override
                public void loadSuccess() {
                    selectedDramaAdapter.addData(adDataList.get(adIndex).getPosition(), new SelectedDramaListBean(adDataList.get(adIndex)));
                }
            });
        }

        // Advancing only after the reply is what lets the load-more listener tell the first load
        // apart from later ones.
        page++;
        LogUtils.d(TAG, "GetDataSuccess");
    }

   /**
    * Position of the last ad planned. It carries over between replies so ads on later pages keep
    * the same spacing, and page 1 resets it.
    */
   int lastAdPosition;

}
