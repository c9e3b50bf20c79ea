/*
 * Hosts a short-drama player widget for one drama, keeps episodes past a free count behind a VIP
 * purchase, and offers an episode-picker popup. initData reads the drama from the intent and
 * feature switches cached as JSON, loads the widget fragment into fl_container, and registers a
 * DramaListener; its play callback updates the header and removes the widget when a non-member
 * passes freeNum. The picker and setCurrentDramaIndex share playIndex. The VIP popup's pay button
 * asks the presenter for an order, GetOrderInfoSuccess runs the Alipay PayTask on a worker thread,
 * and mHandler then marks the cached user as a member and reloads the widget at playIndex.
 */
package com.fq.fanqiequkan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.adapter.ChoiceDramaContentAdapter;
import com.fq.fanqiequkan.adapter.ChoiceDramaTitleAdapter;
import com.fq.fanqiequkan.adapter.PayVipAdapter;
import com.fq.fanqiequkan.entry.AuthResult;
import com.fq.fanqiequkan.entry.ChoiceDramaContentBean;
import com.fq.fanqiequkan.entry.ChoiceDramaTitleBean;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.OrderInfo;
import com.fq.fanqiequkan.entry.PayResult;
import com.fq.fanqiequkan.entry.PayVipBean;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.entry.WatchInfoBean;
import com.fq.fanqiequkan.mvp.Contrant.DramaDetailContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.mvp.presenter.DramaDetailPresenter;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.AdPausePopWindowUtil;
import com.fq.fanqiequkan.util.CountDownTimerUtil;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.GlideUtils;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.PopWindowUtil;
import com.fq.fanqiequkan.util.ResUtil;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SecondWindowUtil;
import com.fq.fanqiequkan.util.StringUtil;
import com.fq.fanqiequkan.util.ThirdPopWindowUtil;
import com.fq.fanqiequkan.util.ToastUtil;
import com.fq.fanqiequkan.util.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DramaDetailActivity extends BaseActivity implements DramaDetailContract.IV {
    /**
     * what codes for messages sent to mHandler: the pay thread posts SDK_PAY_FLAG with the result
     * map. SDK_AUTH_FLAG is handled but not posted anywhere in this class.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_episode)
    TextView mTvEpisode;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.tv_drama_info)
    TextView mTvDramaInfo;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.block_view)
    LinearLayout mLlBlockView;
    final String TAG = "DramaDetailActivity";
    /**
     * Each popup's view and holder are built on the first show and reused afterwards; the
     * PopupWindow fields are replaced by whatever showLocation returns.
     */
    View choiceView;
    PopupWindow choicePop;
    View adLockView;
    PopupWindow adLockPop;
    //分集选择
    ChoiceDramaPopViewHolder choicePopViewHolder;
    //广告弹窗
    AdLockPopViewHolder adLockPopViewHolder;
    View adPauseView;
    PopupWindow adPausePop;
    AdPausePopViewHolder adPausePopViewHolder;
    View vipPayView;
    PopupWindow vipPayPop;
    VipPayPopViewHolder vipPayPopViewHolder;
    /**
     * Comes from the "dramaData" extra. Without it initData returns early, so no widget, listener
     * or click handler is set up.
     */
    SelectedDramaBean selectedDramaBean;
    /**
     * Null before loading, and again after a non-member reaches a locked episode.
     * setCurrentDramaIndex and the pay handler reload it when they find it null.
     */
    private IDJXWidget djxWidget = null;
    DramaDetailPresenter mPresenter;
    DJXDramaUnlockInfo unLockDrama;
    IDJXDramaUnlockListener.UnlockCallback unlockCallback;
    IDJXDramaUnlockListener.CustomAdCallback adCallback;
    ChoiceDramaTitleAdapter choiceDramaTitleAdapter;
    ChoiceDramaContentAdapter choiceDramaContentAdapter;
    /**
     * Episodes whose 1-based index is above this number need membership. Starts at 2 and is
     * overwritten by the free number in the video play config.
     */
    int freeNum = 2;
    /**
     * 1-based episode currently shown. It is set by the play callback and by setCurrentDramaIndex,
     * and read by the picker to mark the current cell and by the pay handler to resume.
     */
    int playIndex = 1;
    int unlockNum = 0;
    FeatureListBean.VideoPlayConfig.Popup adPopData;
    /**
     * Read from the intent. It is consumed on the first play event, so the picker opens
     * automatically once and only after playIndex is known.
     */
    boolean showChoiceView = false;
    AdManager.RewardVideoListener rewardVideoListener;
    List<FeatureListBean.VipPopup.VipOption> vipOptionList;
    FeatureListBean.AdConfig.VideoPauseAd videoPauseAd;
    PayVipAdapter payVipAdapter;
    /**
     * Starts as agreementSwitch == 1 from the VIP config and is flipped by the checkbox. The pay
     * button only requests an order while it is true.
     */
    boolean isAgreePrivacy;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_drama_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void createPresenter() {
        mPresenter = new DramaDetailPresenter(this);
    }

    @Override
    protected void initData() {
        selectedDramaBean = (SelectedDramaBean) getIntent().getSerializableExtra("dramaData");
        if (selectedDramaBean == null) {
            LogUtils.d(TAG, "selectedDramaBean is null");
            return;
        }
        showChoiceView = getIntent().getBooleanExtra("showChoiceView", false);
        //读取功能开关
        String featureListString = SPUtils.get("FeatureBean", "");
        // Gson returns null for an empty string, so an empty cache lands in the null check below
        // and keeps every default.
        FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureListString, FeatureListBean.class);
        if (!TextUtils.isEmpty(featureListString) && featureListBean != null) {
            // Each section's value is itself a JSON string parsed a second time. An exception
            // stops at the failing section: for example, a missing VipPopup keeps the freeNum and
            // adPopData already read but leaves vipOptionList and videoPauseAd null.
            try {
                FeatureListBean.VideoPlayConfig.Data videoPlayConfig = JsonUtil.createGson().fromJson(featureListBean.getVideoPlayConfig().getValue(), FeatureListBean.VideoPlayConfig.Data.class);
                freeNum = videoPlayConfig.getFreeNumber();
                adPopData = videoPlayConfig.getPopup();
                FeatureListBean.VipPopup.Data vipPopup = JsonUtil.createGson().fromJson(featureListBean.getVipPopup().getValue(), FeatureListBean.VipPopup.Data.class);
                isAgreePrivacy = vipPopup.getAgreementSwitch() == 1;
                vipOptionList = vipPopup.getVipOption();
                FeatureListBean.AdConfig.Data adConfig = JsonUtil.createGson().fromJson(featureListBean.getAdConfig().getValue(), FeatureListBean.AdConfig.Data.class);
                videoPauseAd = adConfig.getVideoPauseAd();
            } catch (Exception exception) {
                LogUtils.d(TAG, exception.getMessage());
            }
        }
        // Starts at episode 1 with a detail config built from freeNum. The playlet id must parse
        // as a long or Long.parseLong throws.
        djxWidget = AdManager.getInstance().loadDramaDetail(Long.parseLong(selectedDramaBean.getPlayletId()), 1, AdManager.getInstance().createDJXDramaDetailConfig(freeNum));
        if (djxWidget != null) {
            // replace rather than add, so later reloads swap the fragment in fl_container instead
            // of stacking a second one.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, djxWidget.getFragment()).commit();
        }
        GlideUtils.load(mContext, mIvCover, selectedDramaBean.getCoverImage());
        mTvDramaInfo.setText("选集·全"+selectedDramaBean.getTotal() + "集");
        // AdManager holds this listener as a singleton; onDestroy sets it back to null so SDK
        // callbacks stop reaching this activity.
        AdManager.getInstance().setDramaListener(new AdManager.DramaListener() {
            @Override
            public void unlockFlowStart(DJXDramaUnlockInfo unLockInfo, IDJXDramaUnlockListener.UnlockCallback callback) {
                unLockDrama = unLockInfo;
                unlockCallback = callback;
            }

            @Override
            public void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback callback) {
                adCallback = callback;
                adCallback.onShow("59");
                if (SPUtils.getUserInfo().isMember()) {
                    if (adCallback != null) {
                        adCallback.onRewardVerify(new DJXRewardAdResult(true, null));
                    }
                } else {
                    showVipPayWindow();
                }
            }

            @Override
            public void onDJXVideoPlay(Map<String, Object> data) {
                mTvTitle.setText((String) data.get("title"));
                playIndex = (int) data.get("index");
                mTvEpisode.setText("第" + playIndex + "集");
                if (showChoiceView) {
                    showChoiceView = false;
                    showChoiceWindow();
                }
                int status = (int) data.get("status");
                // Status 0 shows "finished" (已完结); any other value shows "ongoing" (未完结).
                if (status == 0) {
                    mTvStatus.setText("已完结");
                } else {
                    mTvStatus.setText("未完结");
                }
                // With freeNum 2, a non-member reaching episode 3 gets the cover shown, the
                // fragment removed, the widget destroyed and nulled, and then the VIP popup.
                if (!SPUtils.getUserInfo().isMember() && playIndex > freeNum) {
                    mIvCover.setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().remove(djxWidget.getFragment()).commit();
                    djxWidget.destroy();
                    djxWidget = null;
                    showVipPayWindow();
                }
            }

            @Override
            public void onDJXVideoPause(Map<String, Object> map) {
            }

        });
        UserInfoBean userInfoBean = SPUtils.getUserInfo();
        // Shows the VIP badge only when a cached user exists and is a member.
        if (userInfoBean != null && userInfoBean.isMember()) {
            mIvVip.setVisibility(View.VISIBLE);
        } else {
            mIvVip.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_unlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The leave button opens the VIP purchase popup.
        findViewById(R.id.btn_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVipPayWindow();
            }
        });

        // The episode strip opens the picker popup.
        findViewById(R.id.cl_choice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceWindow();
            }
        });

        rewardVideoListener = new AdManager.RewardVideoListener() {
            @Override
            public void onRewardArrived() {
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Besides clearing the listener, this stops the CountDownTimerUtil singleton so a running
        // VIP countdown no longer writes into this popup, and destroys any live widget.
        super.onDestroy();
        AdManager.getInstance().setDramaListener(null);
        CountDownTimerUtil.getInstance().stopTimer();
        if (djxWidget != null) {
            djxWidget.destroy();
        }
    }

    private void showChoiceWindow() {
        // The popup content is built once. Later calls only refresh which cell is marked current.
        if (choiceView == null) {
            choiceView = StringUtil.getView(R.layout.pop_choice_drama, mContext);
            choicePopViewHolder = new ChoiceDramaPopViewHolder(choiceView);
            GlideUtils.loadRounderCorners(mContext, choicePopViewHolder.mIvCover, selectedDramaBean.getCoverImage(), 7);
            // Episodes are grouped in pages of 30. For a total of 75, maxItem is 2 and lastRemain
            // is 15, giving the ranges 1-30, 31-60 and 61-75.
            int maxItem = selectedDramaBean.getTotal() / 30;
            int lastRemain = selectedDramaBean.getTotal() % 30;
            LogUtils.d(TAG, "maxItem:" + maxItem);

            List<ChoiceDramaTitleBean> titleBeanList = new ArrayList<>();
            for (int i = 1; i <= maxItem; i++) {
                ChoiceDramaTitleBean titleBean = new ChoiceDramaTitleBean();
                titleBean.setMin((i - 1) * 30 + 1);
                titleBean.setMax(Math.min((i - 1) * 30 + 30, selectedDramaBean.getTotal()));
                titleBeanList.add(titleBean);
                LogUtils.d(TAG, "i:" + i);
            }
            if (lastRemain > 0) {
                ChoiceDramaTitleBean titleBean = new ChoiceDramaTitleBean();
                titleBean.setMin(maxItem * 30 + 1);
                titleBean.setMax(maxItem * 30 + lastRemain);
                titleBeanList.add(titleBean);
            }
            // Needs at least one range, so the drama total must be 1 or more. The first range
            // starts selected.
            titleBeanList.get(0).setSelect(true);
            choiceDramaTitleAdapter = new ChoiceDramaTitleAdapter(R.layout.item_choice_drama_title, titleBeanList);
            // A title tap makes that range the only selected one, rebuilds the grid from its min
            // to max with playIndex marked, and scrolls the grid back to the top.
            choiceDramaTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < choiceDramaTitleAdapter.getData().size(); i++) {
                        choiceDramaTitleAdapter.getData().get(i).setSelect(i == position);
                    }
                    choiceDramaTitleAdapter.notifyDataSetChanged();
                    List<ChoiceDramaContentBean> data = new ArrayList<>();
                    for (int i = choiceDramaTitleAdapter.getData().get(position).getMin(); i <= choiceDramaTitleAdapter.getData().get(position).getMax(); i++) {
                        data.add(new ChoiceDramaContentBean(i, i == playIndex));
                    }
                    choiceDramaContentAdapter.setNewData(data);
                    choicePopViewHolder.mNsContent.scrollTo(0, 0);
                }
            });
            choicePopViewHolder.mRvTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            choicePopViewHolder.mRvTitle.setAdapter(choiceDramaTitleAdapter);
            // The grid first shows the episodes of the first range, from 1 to its max.
            List<ChoiceDramaContentBean> data = new ArrayList<>();
            for (int i = 1; i <= titleBeanList.get(0).getMax(); i++) {
                data.add(new ChoiceDramaContentBean(i, i == playIndex));
            }
            choiceDramaContentAdapter = new ChoiceDramaContentAdapter(R.layout.item_choice_drama_content, data);
            choiceDramaContentAdapter.setFreeNum(freeNum);
            choiceDramaContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A grid tap passes the cell's 1-based episode index, not its position, to
                    // setCurrentDramaIndex.
                    setCurrentDramaIndex(choiceDramaContentAdapter.getData().get(position).getIndex());
                }
            });
            choicePopViewHolder.mRvContent.setAdapter(choiceDramaContentAdapter);
            choicePopViewHolder.mRvContent.setLayoutManager(new GridLayoutManager(mContext, 6));
        }
        // The first show creates the window through PopWindowUtil. Later shows re-mark the current
        // cell, because playIndex may have changed while the popup was hidden.
        if (choicePop == null) {
            choicePop = PopWindowUtil.getInstance()
                    .makePopupWindow(mContext, choiceView, ViewGroup.LayoutParams.MATCH_PARENT, true)
                    .showLocation(mContext, choiceView, Gravity.BOTTOM, 0, 0, 0);
        } else {
            for (ChoiceDramaContentBean bean : choiceDramaContentAdapter.getData()) {
                bean.isSelect = bean.getIndex() == playIndex;
            }
            choiceDramaContentAdapter.notifyDataSetChanged();
            choicePop = PopWindowUtil.getInstance().showLocation(mContext, choiceView, Gravity.BOTTOM, 0, 0, 0);
        }
        if (selectedDramaBean != null) {
            choicePopViewHolder.mTvTitle.setText(selectedDramaBean.getTitle());
            choicePopViewHolder.mTvState.setText(selectedDramaBean.getStatus() == 0 ? "已完结" : "未完结");
        } else {
            LogUtils.d(TAG, "selectedDramaBean is null");
        }
    }

    /**
     * Closes the picker, then takes one of three paths: a locked episode for a non-member tears
     * the widget down and asks for payment, a free episode after a teardown reloads the widget at
     * that index, and otherwise the live widget just jumps.
     */
    private void setCurrentDramaIndex(int index) {
        if (choicePop != null) {
            choicePop.dismiss();
        }
        playIndex = index;
        // Example with freeNum 2: a non-member who picks episode 5 sees the cover and the VIP
        // popup, while picking episode 2 plays.
        if (!SPUtils.getUserInfo().isMember() && playIndex > freeNum) {
            mIvCover.setVisibility(View.VISIBLE);
            if (djxWidget != null) {
                getSupportFragmentManager().beginTransaction().remove(djxWidget.getFragment()).commit();
                djxWidget.destroy();
                djxWidget = null;
            }
            showVipPayWindow();
        } else if (djxWidget == null) {
            // removed at a locked episode: a free one opens the widget again there
            djxWidget = AdManager.getInstance().loadDramaDetail(Long.parseLong(selectedDramaBean.getPlayletId()), index, AdManager.getInstance().createDJXDramaDetailConfig(freeNum));
            if (djxWidget != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, djxWidget.getFragment()).commit();
                // The cover shown at teardown is hidden again once a new widget fragment is in
                // place.
                mIvCover.setVisibility(View.GONE);
            }
        } else {
            djxWidget.setCurrentDramaIndex(index);
        }
    }

    /**
     * Created while the activity is being constructed on the main thread, so it binds to that
     * thread's looper and the pay result runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    LogUtils.d(TAG, "resultInfo:" + resultInfo + " resultStatus:" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Saves the member flag into the cached user JSON, so later
                        // getUserInfo().isMember() checks pass and the free-episode gate no longer
                        // applies.
                        UserInfoBean user = SPUtils.getUserInfo();
                        user.setMember(true);
                        SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(user));
                        // A widget removed at a locked episode is reloaded at playIndex, the
                        // episode that triggered payment.
                        if (djxWidget == null) {
                            djxWidget = AdManager.getInstance().loadDramaDetail(Long.parseLong(selectedDramaBean.getPlayletId()), playIndex, AdManager.getInstance().createDJXDramaDetailConfig(freeNum));
                            if (djxWidget != null) {
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, djxWidget.getFragment()).commit();
                                mIvCover.setVisibility(View.GONE);
                            }
                        }
                        // Payment is only started from this popup's button, so vipPayPop is set by
                        // the time this runs. Any status other than success leaves the popup open.
                        vipPayPop.dismiss();
                        //这里解锁回调，让djx-sdk继续播放
                        if (adCallback != null) {
                            adCallback.onRewardVerify(new DJXRewardAdResult(true, null));
                        } else {
                            ToastUtil.show("解锁成功，请重新进入该页面解锁剧集");
                            LogUtils.d(TAG, "unlockCallback is null");
                        }
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void GetOrderInfoSuccess(OrderInfo orderInfo) {
        final String orderInfoStr = orderInfo.getOrderStr();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(DramaDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfoStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void GetWatchInfoSuccess(WatchInfoBean watchInfoBean) {
        unlockNum = watchInfoBean.getUnlockNum();
        djxWidget = AdManager.getInstance().loadDramaDetail(Long.parseLong(watchInfoBean.getPlayletId()), watchInfoBean.getLastWatchNum(), AdManager.getInstance().createDJXDramaDetailConfig(watchInfoBean.getUnlockNum()));
        if (djxWidget != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, djxWidget.getFragment()).commit();
        }
    }

    private void showVipPayWindow() {
        // The whole popup is built on the first show only; isAgreePrivacy, the selection and the
        // countdown carry over between shows.
        if (vipPayView == null) {
            vipPayView = StringUtil.getView(R.layout.pop_buy_vip, mContext);
            vipPayPopViewHolder = new VipPayPopViewHolder(vipPayView);
            // With no options there is no list, price or countdown, and the pay button does
            // nothing because payVipAdapter stays null.
            if (!ListUtil.isEmpty(vipOptionList)) {
                List<PayVipBean> datas = new ArrayList<>();
                for (int i = 0; i < vipOptionList.size(); i++) {
                    datas.add(new PayVipBean(vipOptionList.get(i)));
                }
                // The first option is preselected and given type 0, and its price and countdown
                // are shown before any tap.
                datas.get(0).setType(0);
                datas.get(0).setSelect(true);
                payVipAdapter = new PayVipAdapter(datas);
                payVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Keeps the selection single: only the tapped position stays selected,
                        // then the price and countdown switch to that option.
                        for (int i = 0; i < payVipAdapter.getData().size(); i++) {
                            payVipAdapter.getData().get(i).setSelect(i == position);
                            payVipAdapter.notifyDataSetChanged();
                        }
                        vipPayPopViewHolder.mTvPrice.setText(payVipAdapter.getData().get(position).getData().getPayPrice());
                        startCountDown(payVipAdapter.getData().get(position).getData().getId(), payVipAdapter.getData().get(position).getData().getLimitedTime(), vipPayPopViewHolder.mTvCountDown);

                    }
                });
                vipPayPopViewHolder.mTvPrice.setText(datas.get(0).getData().getPayPrice());
                startCountDown(datas.get(0).getData().getId(), datas.get(0).getData().getLimitedTime(), vipPayPopViewHolder.mTvCountDown);
                vipPayPopViewHolder.mRvVipContent.setAdapter(payVipAdapter);
                vipPayPopViewHolder.mRvVipContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            vipPayPopViewHolder.mClPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests one order per selected option. Taps keep exactly one selected, so
                    // one request is made with that option's price, title and VIP time.
                    if (isAgreePrivacy) {
                        if (payVipAdapter != null && !ListUtil.isEmpty(payVipAdapter.getData())) {
                            for (PayVipBean payVipBean : payVipAdapter.getData()) {
                                if (payVipBean.isSelect()) {
                                    mPresenter.GetOrderInfo(BaseUrl.DOMAIN_URL + "/iap/app/pay/getOrderStr", GetParamUtil.getOrderInfo(payVipBean.getData().getPayPrice(), payVipBean.getData().getTitle(), payVipBean.getData().getVipTime()));
                                }
                            }
                        }
                    } else {
                        ToastUtil.show("请阅读并同意《会员服务协议》后继续开通会员");
                    }
                }
            });
            // The checkbox image starts in step with the flag read from config.
            if (isAgreePrivacy) {
                vipPayPopViewHolder.mIvSelect.setImageResource(R.mipmap.ic_vip_privacy_select);
            } else {
                vipPayPopViewHolder.mIvSelect.setImageResource(R.mipmap.ic_vip_privacy_unselect);
            }
            vipPayPopViewHolder.mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAgreePrivacy = !isAgreePrivacy;
                    if (isAgreePrivacy) {
                        vipPayPopViewHolder.mIvSelect.setImageResource(R.mipmap.ic_vip_privacy_select);
                    } else {
                        vipPayPopViewHolder.mIvSelect.setImageResource(R.mipmap.ic_vip_privacy_unselect);
                    }
                }
            });
            // Indices 6 to 14 (end exclusive) cover the bracketed agreement title 《会员服务协议》 at the
            // end of the prompt, so only that part is colored and clickable.
            SpannableString spannableString = new SpannableString("开通前请阅读《会员服务协议》");
            spannableString.setSpan(new ForegroundColorSpan(ResUtil.getResColor(R.color.brown_2e)), 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ClickableSpan policyClickSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Leaving out the super call keeps the span's default link color and underline
                    // off, so the foreground color span decides the look.
                    ds.setUnderlineText(false);// 去除下划线
                }

                @Override
                public void onClick(View widget) {
                    LogUtils.d(TAG, "agreementClickSpan");
                    LogUtils.d(TAG, "policyClickSpan");
                    String featureListString = SPUtils.get("FeatureBean", "");
                    FeatureListBean featureListBean = JsonUtil.createGson().fromJson(featureListString, FeatureListBean.class);
                    if (featureListBean != null) {
                        featureListBean.getLaunchConfig();
                    }
                    // Opens WebActivity with the agreement address passed under SpMsg.URL.
                    Bundle bundle = new Bundle();
                    bundle.putString(SpMsg.URL, "www.baidu.com");
                    startActivity(WebActivity.class, bundle);
                }
            };
            spannableString.setSpan(policyClickSpan, 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is required for the ClickableSpan to receive taps.
            vipPayPopViewHolder.mTvPayPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            vipPayPopViewHolder.mTvPayPrivacy.setText(spannableString);
        }
        if (vipPayPop == null) {
            // The first show creates the window through SecondWindowUtil; later shows reuse it.
            vipPayPop = SecondWindowUtil.getInstance()
                    .makePopupWindow(mContext, vipPayView, ViewGroup.LayoutParams.MATCH_PARENT, false)
                    .showLocation(mContext, vipPayView, Gravity.BOTTOM, 0, 0, 0);
        } else {
            vipPayPop = SecondWindowUtil.getInstance().showLocation(mContext, vipPayView, Gravity.BOTTOM, 0, 0, 0);
        }
    }

    /**
     * Shows the time left on an option's limited-time offer. The start time is stored per option
     * id, so closing and reopening resumes the countdown instead of restarting it.
     */
    private void startCountDown(String id, int countDownSecond, TextView tvCountDown) {
        // The timer is a shared singleton; stopping it first keeps the previous option's countdown
        // from writing into the same view.
        CountDownTimerUtil.getInstance().stopTimer();
        Long payCountDownStartTime = SPUtils.get("payCountDown" + id, 0L);
        // A stored 0 means this option was never shown, so now becomes its start time.
        if (payCountDownStartTime == 0) {
            payCountDownStartTime = System.currentTimeMillis();
            SPUtils.put("payCountDown" + id, payCountDownStartTime);
        }
        // Example: a 600 s offer first shown 120 s ago gives 600000 - 120000 = 480000 ms left.
        // Once elapsed time reaches the limit, duration is zero or less and the countdown stays
        // hidden.
        long duration = countDownSecond * 1000L - (System.currentTimeMillis() - payCountDownStartTime);
        if (duration > 0) {
            vipPayPopViewHolder.mClCountDow.setVisibility(View.VISIBLE);
            CountDownTimerUtil.getInstance().stopTimer();
            CountDownTimerUtil.getInstance().startTimerHMS(tvCountDown, duration, new CountDownTimerUtil.CountDownListener() {
                @Override
                public void countDownFinish() {
                    // Checks the holder and container before hiding, because the finish callback
                    // arrives from the timer rather than from this method.
                    if (vipPayPopViewHolder != null && vipPayPopViewHolder.mClCountDow != null) {
                        vipPayPopViewHolder.mClCountDow.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            vipPayPopViewHolder.mClCountDow.setVisibility(View.GONE);
        }
    }

    private void showAdLockWindow() {
        // The popup is built once. A non-zero adButtonTop swaps the buttons' vertical order: the
        // VIP button is placed under ll_lock and the ad button under the VIP button.
        if (adLockView == null) {
            adLockView = StringUtil.getView(R.layout.dialog_dramadetail_lock, mContext);
            adLockPopViewHolder = new AdLockPopViewHolder(adLockView);
            if (adPopData != null) {
                if (adPopData.getAdButtonTop() != 0) {
                    ConstraintLayout.LayoutParams lockAdParams = (ConstraintLayout.LayoutParams) adLockPopViewHolder.mTvAdLock.getLayoutParams();
                    lockAdParams.topToBottom = R.id.tv_vip_lock;
                    lockAdParams.topMargin = UIUtils.dp2px(mContext, 20);
                    adLockPopViewHolder.mTvAdLock.setLayoutParams(lockAdParams);
                    ConstraintLayout.LayoutParams vipLockParams = (ConstraintLayout.LayoutParams) adLockPopViewHolder.mTvVipLock.getLayoutParams();
                    vipLockParams.topToBottom = R.id.ll_lock;
                    vipLockParams.topMargin = UIUtils.dp2px(mContext, 13);
                    adLockPopViewHolder.mTvVipLock.setLayoutParams(vipLockParams);
                }
                // Button texts come from the popup config; without it the layout's own texts stay.
                adLockPopViewHolder.mTvVipLock.setText(adPopData.getAdFreeButton());
                adLockPopViewHolder.mTvAdLock.setText(adPopData.getAdButton());
            }
            adLockPopViewHolder.mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adLockPop != null) {
                        adLockPop.dismiss();
                    }
                }
            });
            // Choosing VIP closes this popup before opening the purchase popup, so the two never
            // overlap.
            adLockPopViewHolder.mTvVipLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adLockPop != null) {
                        adLockPop.dismiss();
                    }
                    showVipPayWindow();
                }
            });
            adLockPopViewHolder.mTvAdLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager.getInstance().loadRewardVideo(DramaDetailActivity.this, "", rewardVideoListener);
                }
            });
        }
        if (adLockPopViewHolder != null && adLockPopViewHolder.mTvLockNumber != null) {
            // Shows the range unlocked next. With unlockNum 4 and an unlock number of 3 the label
            // reads "5-7".
            adLockPopViewHolder.mTvLockNumber.setText((unlockNum + 1) + "-" + (unlockNum + adPopData.getUnlockNumber()));
        }
        if (adLockPop == null) {
            adLockPop = ThirdPopWindowUtil.getInstance()
                    .makePopupWindow(mContext, adLockView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)
                    .showLocation(mContext, adLockView, Gravity.CENTER, 0, 0, 0);
        } else {
            adLockPop = ThirdPopWindowUtil.getInstance().showLocation(mContext, adLockView, Gravity.CENTER, 0, 0, 0);
        }
    }

    /**
     * The view is built once, but every call requests a new sized feed ad when pause-ad config
     * exists and renders it into mFlAdContain under the "DramaDetailPause" key once it loads.
     */
    private void showAdPauseWindow() {
        if (adPauseView == null) {
            adPauseView = StringUtil.getView(R.layout.dialog_dramadetail_pause_ad, mContext);
            adPausePopViewHolder = new AdPausePopViewHolder(adPauseView);
            adPausePopViewHolder.mTvContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adPausePop != null) {
                        adPausePop.dismiss();
                    }
                }
            });
        }
        if (videoPauseAd != null) {
            AdManager.getInstance().loadFeedAdWithSize(this, videoPauseAd.getAdid(), "DramaDetailPause", 129, 230, new AdManager.FeedAdListener() {
                @Override
                public void loadSuccess() {
                    AdManager.getInstance().showFeedAd(DramaDetailActivity.this, adPausePopViewHolder.mFlAdContain, "DramaDetailPause");
                }
            });
        }
        // The first show creates the window through AdPausePopWindowUtil; later shows reuse it.
        if (adPausePop == null) {
            adPausePop = AdPausePopWindowUtil.getInstance()
                    .makePopupWindow(mContext, adPauseView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, false)
                    .showLocation(mContext, adPauseView, Gravity.CENTER, 0, 0, 0);
        } else {
            adPausePop = AdPausePopWindowUtil.getInstance().showLocation(mContext, adPauseView, Gravity.CENTER, 0, 0, 0);
        }
    }

    /**
     * Holder for the VIP popup views. ButterKnife.bind fills its fields through the matching
     * generated _ViewBinding class, so any renamed field or id must change in both places.
     */
    static class VipPayPopViewHolder {
        @BindView(R.id.rv_vip_content)
        RecyclerView mRvVipContent;
        @BindView(R.id.cl_countdown)
        ConstraintLayout mClCountDow;
        @BindView(R.id.tv_countdown)
        TextView mTvCountDown;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_pay_privacy)
        TextView mTvPayPrivacy;
        @BindView(R.id.cl_pay)
        ConstraintLayout mClPay;


        public VipPayPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holder for the pause-ad popup: a continue button that dismisses it and a container that
     * receives the feed ad.
     */
    static class AdPausePopViewHolder {
        @BindView(R.id.tv_continue)
        TextView mTvContinue;
        @BindView(R.id.fl_ad_contain)
        FrameLayout mFlAdContain;

        public AdPausePopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the lock popup: the episode range label, the ad and VIP unlock buttons, and the
     * close icon.
     */
    static class AdLockPopViewHolder {
        @BindView(R.id.tv_lock_number)
        TextView mTvLockNumber;
        @BindView(R.id.tv_ad_lock)
        TextView mTvAdLock;
        @BindView(R.id.tv_vip_lock)
        TextView mTvVipLock;
        @BindView(R.id.iv_close)
        ImageView mIvClose;

        public AdLockPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the picker popup. Its ids repeat some used by the activity, but binding against
     * the popup view keeps them apart.
     */
    static class ChoiceDramaPopViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_status)
        TextView mTvState;
        @BindView(R.id.rv_title)
        RecyclerView mRvTitle;
        @BindView(R.id.rv_content)
        RecyclerView mRvContent;
        @BindView(R.id.ns_content)
        NestedScrollView mNsContent;

        public ChoiceDramaPopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
