/*
 * Hosts the drama home screen that DJXHolder supplies as a fragment from the DJX SDK, placing it
 * in the fl_container frame. The child fragment is created only in initView, and only if DJXSdk
 * reports a successful start. After that, every visibility hint this fragment receives is passed
 * on to the child. The presenter and GetDataSuccess change nothing on screen here.
 */
package com.fq.fanqiequkan.fragment;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.entry.EmptyDataBean;
import com.fq.fanqiequkan.mvp.Contrant.EmptyContract;
import com.fq.fanqiequkan.mvp.presenter.MyDramaHomePresenter;
import com.fq.fanqiequkan.util.DJXHolder;

public class MyDramaHomeFragment extends BaseFragment implements EmptyContract.IV {

    @BindView(R.id.fl_container)
    FrameLayout flDrama;
    MyDramaHomePresenter mPresenter;
    private IDJXWidget djxWidget = null;

    @Override
    protected void createPresenter() {
        mPresenter = new MyDramaHomePresenter(this);
    }

    @Override
    protected void initView() {
        if (DJXSdk.isStartSuccess()) {
            initDjxFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_drama;
    }


    private void initDjxFragment() {
      djxWidget =  DJXHolder.loadDramaHome(null);
        if (djxWidget != null) {
            // The child starts with this fragment's current hint, since hints sent before it
            // existed never reached it.
            djxWidget.getFragment().setUserVisibleHint(getUserVisibleHint());
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, djxWidget.getFragment())
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (djxWidget != null) {
            djxWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void GetDataSuccess(EmptyDataBean data) {


    }

}
