/*
 * Builds the home screen from configuration cached as JSON under "FeatureBean": it sets whether
 * the VIP icon is shown, the category tabs and the rotating hot words in the search box. initView
 * reads that configuration first, then initPage builds a horizontal tab strip and a ViewPager
 * whose pages line up with the tabs by index: the fixed selected-drama page comes first, followed
 * by one page per configured category. Tapping a tab moves the pager, and swiping the pager
 * reselects the tab. A Handler runnable started in onResume and removed in onPause cycles the hot
 * words, and the word on show is passed to the search screen when the search box is tapped.
 */
package com.fq.fanqiequkan.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.SearchActivity;
import com.fq.fanqiequkan.activity.VipActivity;
import com.fq.fanqiequkan.adapter.MainTagAdapter;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.MainTagBean;
import com.fq.fanqiequkan.mvp.Contrant.MainContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.MyFragmentAdapter;
import com.fq.fanqiequkan.mvp.presenter.MainPresenter;
import com.fq.fanqiequkan.ui.AutoTextView;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment implements MainContract.IV {
    @BindView(R.id.vp_main_content)
    ViewPager viewPager;
    private MyFragmentAdapter myFragmentAdapter;
    private List<BaseFragment> pageData;
    MainPresenter mPresenter;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_search)
    AutoTextView mTvSearch;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.rv_main_tag)
    RecyclerView mRvTag;
    MainTagAdapter mainTagAdapter;
    /**
     * Null until the configuration parses; a null or empty list means no tabs and only the
     * selected-drama page.
     */
    List<FeatureListBean.HomePage.PlayLetCategory> playLetCategoryList;
    final String TAG = "MainFragment";
    /**
     * Hot words cycled in the search box; if the configuration has none, the list stays empty and
     * no rotation starts.
     */
    List<String> hotWord = new ArrayList<>();
    String nowHotWord;
    /**
     * Seconds between hot-word changes; 5 unless the configuration gives another value.
     */
    int cycleTime = 5;
    private Handler handler = new Handler();
    /**
     * Counts the words shown so far; taken modulo the list size to pick the next one.
     */
    int count = 0;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // handler自带方法实现定时器
                handler.postDelayed(this, cycleTime * 1000l);
                mTvSearch.next();
                // With three words, count values 0, 1, 2 and 3 show words 0, 1, 2 and 0, so the
                // rotation wraps around.
                nowHotWord = hotWord.get(count % hotWord.size());
                mTvSearch.setText(nowHotWord);
                count++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void createPresenter() {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        // Reports user status "1" to the server when data is initialised; the success callback
        // does nothing.
        mPresenter.UpdateUserStatus(BaseUrl.DOMAIN_URL + "/iap/app/playlet/updateUserStatus", GetParamUtil.updateUserStatus("1"));

    }

    @Override
    protected void initView() {
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        // Top padding equal to the status bar height keeps the content out from under the status
        // bar.
        mClRoot.setPadding(0, statusBarHeight, 0, 0);

        clSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBundle = new Bundle();
                // nowHotWord stays null until the runnable has shown a word, so the search screen
                // may receive null.
                mBundle.putString("search_word", nowHotWord);
                startActivity(SearchActivity.class, mBundle);
            }
        });

        // An empty default means no configuration was stored, and every setting keeps its default.
        String featureBeanJson = SPUtils.get("FeatureBean", "");
        if (!TextUtils.isEmpty(featureBeanJson)) {
            try {
                FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
                // The home page value is itself a JSON string, so it is parsed a second time into
                // its data object.
                FeatureListBean.HomePage.Data data = JsonUtil.createGson().fromJson(featureListBean.getHomePage().getValue(), FeatureListBean.HomePage.Data.class);
                playLetCategoryList = data.getPlayletCategory();
                // A switch of 0 hides the VIP icon; any other value shows it and makes it open the
                // VIP screen.
                if (data.getVipSwitch() == 0) {
                    mIvVip.setVisibility(View.GONE);
                } else {
                    mIvVip.setVisibility(View.VISIBLE);
                    mIvVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(VipActivity.class);
                        }
                    });
                }
            } catch (Exception e) {
                // Any parse failure or missing section is only logged; the categories stay null
                // and the icon keeps the visibility set in the layout.
                LogUtils.d(TAG, e.getMessage());
            }
        }
        // Parsed again for the search settings; the check below also covers a null result.
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
        if (!TextUtils.isEmpty(featureBeanJson) && featureListBean != null) {
            try {
            // Like the home page, the search value is nested JSON; it supplies the hot words and
            // the rotation period, and a failure leaves the defaults in place.
            FeatureListBean.VideoSearch.Data data = JsonUtil.createGson().fromJson(featureListBean.getVideoSearch().getValue(), FeatureListBean.VideoSearch.Data.class);
            hotWord = data.getHomeSearch();
            cycleTime = data.getCycleTime();
            }catch (Exception e){
                LogUtils.d(TAG, e.getMessage());

            }
        }
        // Runs after the configuration is read, because the tabs and pages depend on the category
        // list.
        initPage();
    }

    private void initPage() {
        // Reuses the list when initPage runs again, clearing the old pages first.
        if (pageData == null) {
            pageData = new ArrayList<>();
        } else {
            pageData.clear();
        }
        // Page 0 is always the selected-drama page, whether or not any categories exist.
        pageData.add(new SelectedDramaFragment());

        List<MainTagBean> tagList = new ArrayList<>();
        if (!ListUtil.isEmpty(playLetCategoryList)) {
            for (FeatureListBean.HomePage.PlayLetCategory playLetCategory : playLetCategoryList) {
                tagList.add(new MainTagBean(playLetCategory.getCategoryName()));
            }
            // Inserted at index 0 after the category tabs so that tab i matches page i: with
            // categories A and B, the tabs are the fixed tab, A and B, and the pages are selected,
            // A and B; the fixed tab starts selected.
            tagList.add(0, new MainTagBean("精选"));
            tagList.get(0).setSelect(true);
        }


        mainTagAdapter = new MainTagAdapter(R.layout.item_main_tag, tagList);
        mainTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped tab as selected, redraws the strip and shows the page with
                // the same index.
                for (int i = 0; i < mainTagAdapter.getData().size(); i++) {
                    mainTagAdapter.getData().get(i).setSelect(i == position ? true : false);
                }
                mainTagAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(position);
            }
        });
        mRvTag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvTag.setAdapter(mainTagAdapter);
        if (!ListUtil.isEmpty(playLetCategoryList)) {
            for (FeatureListBean.HomePage.PlayLetCategory playLetCategory : playLetCategoryList) {
                // Adds one page per category, in list order, each keyed by its category id.
                pageData.add(new CommonDramaFragment(playLetCategory.getCategoryID()));
            }
        }
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), pageData);
        viewPager.setAdapter(myFragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step when the user swipes: the tab at the new page index
                // becomes the only selected one.
                for (int i = 0; i < mainTagAdapter.getData().size(); i++) {
                    mainTagAdapter.getData().get(i).setSelect(i == position ? true : false);
                }
                mainTagAdapter.notifyDataSetChanged();
                LogUtils.d(TAG, "onPageSelected position ==>" + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing every queued message stops the hot-word rotation while the screen is hidden.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the rotation each time the screen returns.
        initTextView();
    }

    private void initTextView() {
        // With no hot words nothing is posted, which also stops the modulo in the runnable from
        // dividing by zero.
        if (!ListUtil.isEmpty(hotWord)) {
            //记得把回调置空
            handler.removeCallbacksAndMessages(null);
            // 第一次进来，需要立即加入队列
            // 第一次进页面，直接展示runnable的数据
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    public void UpdateUserStatusSuccess(String s) {

    }
}
