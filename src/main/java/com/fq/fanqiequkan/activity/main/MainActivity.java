/*
 * Builds the main screen from a saved JSON feature config: the launch value inside it is parsed
 * into a list of tab configs, and each tab tag becomes a page fragment for the view pager. A
 * bottom menu built from the same tab list switches pages through changeUI. The menu is hidden
 * when the config yields exactly one tab. Leaving by the back key needs a second press within two
 * seconds.
 */
package com.fq.fanqiequkan.activity.main;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.adapter.MainGuideAdapter;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.MainMenuBean;
import com.fq.fanqiequkan.fragment.BaseFragment;
import com.fq.fanqiequkan.fragment.EmptyFragment;
import com.fq.fanqiequkan.fragment.MainFragment;
import com.fq.fanqiequkan.fragment.MainRecommendFragment;
import com.fq.fanqiequkan.fragment.MyFragment;
import com.fq.fanqiequkan.mvp.base.MyFragmentAdapter;
import com.fq.fanqiequkan.ui.NoPreloadViewPager;
import com.fq.fanqiequkan.util.DataStatic;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    final String TAG = "MainActivity";
    @BindView(R.id.rv_bottom)

    RecyclerView rvbottom;
    @BindView(R.id.view_page)

    NoPreloadViewPager viewPager;
    /**
     * Page fragments in pager order, rebuilt by initPage from tabConfigList.
     */
    private List<BaseFragment> pageDatas;
    private MyFragmentAdapter myFragmentAdapter;
    private List<MainMenuBean> guidelist;
    MainGuideAdapter mainGuideAdapter;
    /**
     * Time in ms of the last back press that showed the toast; starting at zero makes the first
     * press always show it.
     */
    private long firstTime = 0;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // An empty result means no saved config, so the field keeps its empty list and initPage
        // builds the default pages.
        String featureBeanJson = SPUtils.get("FeatureBean", "");
        List<FeatureListBean.LaunchConfig.TabConfig> tabConfigList = new ArrayList<>();
        if (!TextUtils.isEmpty(featureBeanJson)) {
            // Any exception while parsing is only logged, and the local list is still empty when
            // it is copied to the field.
            try {
                FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureBeanJson, FeatureListBean.class);
                FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(featureListBean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
                tabConfigList = data.getTabConfig();
            } catch (Exception e) {
                LogUtils.d(TAG, e.getMessage());
            }
            // Must run before initPage, which reads the field rather than the local list.
            this.tabConfigList = tabConfigList;
        }
        initPage();
        guidelist = DataStatic.getBottomData(this.tabConfigList);
        // With zero tabs or two or more, the bottom menu is built; exactly one tab hides it and
        // leaves mainGuideAdapter unset.
        if (ListUtil.isEmpty(this.tabConfigList) || this.tabConfigList.size() != 1) {
            mainGuideAdapter = new MainGuideAdapter(R.layout.item_home_menu, guidelist);
            mainGuideAdapter.setOnItemClickListener((adapter, view, position) -> {
                changeUI(position);
            });
            // Span count equals the menu size, so all entries share one row; three tabs give three
            // equal columns.
            rvbottom.setLayoutManager(new GridLayoutManager(mContext, guidelist.size()));
            rvbottom.setAdapter(mainGuideAdapter);
        } else {
            rvbottom.setVisibility(View.GONE);
        }


    }

    /**
     * Although declared after initView, it is initialized at construction, so it is an empty list,
     * not null, when initView runs.
     */
    List<FeatureListBean.LaunchConfig.TabConfig> tabConfigList = new ArrayList<>();

    private void initPage() {
        if (pageDatas == null) {
            pageDatas = new ArrayList<>();
        } else {
            pageDatas.clear();
        }
        // Without config, the pages are main then my. Otherwise there is one fragment per tab in
        // config order, and unknown tags get an EmptyFragment so page indexes still follow tab
        // positions.
        if (ListUtil.isEmpty(tabConfigList)) {
            pageDatas.add(new MainFragment());
            pageDatas.add(new MyFragment());
        } else {
            for (int i = 0; i < tabConfigList.size(); i++) {
                FeatureListBean.LaunchConfig.TabConfig data = tabConfigList.get(i);
                if (data.getTag().equals("main")) {
                    pageDatas.add(new MainFragment());
                } else if (data.getTag().equals("my")) {
                    pageDatas.add(new MyFragment());
                } else if (data.getTag().equals("recommend")) {
                    pageDatas.add(new MainRecommendFragment());
                } else {
                    pageDatas.add(new EmptyFragment(1));
                }
            }
        }
        // A new adapter is set on each call, replacing any earlier page list.
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), pageDatas);
        viewPager.setAdapter(myFragmentAdapter);


    }

    /**
     * Marks only the entry at pos as selected, redraws the menu, then shows the page at that same
     * index, so pos serves as both menu index and page index.
     */
    public void changeUI(int pos) {
        for (int i = 0; i < guidelist.size(); i++) {
            if (i == pos) {
                guidelist.get(i).setSelect(true);
            } else {
                guidelist.get(i).setSelect(false);
            }
        }
        mainGuideAdapter.replaceData(guidelist);
        mainGuideAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(pos);
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        // The back key is always consumed. If a press at time t shows the toast, a second press at
        // t plus 1500 ms leaves, while one at t plus 2500 ms shows the toast again and restarts
        // the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                onBackPressed();
            } else {
                toastNotifyShort(R.string.sys_backagain);
                firstTime = System.currentTimeMillis();
            }
            return true;
        }

        // Other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
