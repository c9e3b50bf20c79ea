/*
 * Shows the membership purchase screen. It reads the cached feature config from SharedPreferences
 * to fill a demo video carousel, a horizontal list of plans and an optional retention offer.
 * Paying asks the presenter for an order string, then runs the blocking payment SDK call on a
 * worker thread and posts the result back to mHandlerPay on the main thread. Demo clips cycle
 * through three covers on one SurfaceView with a single MediaPlayer that is released before each
 * new clip. Back presses go through a one-time leave dialog unless payment already succeeded, and
 * end by opening MainActivity.
 */
package com.fq.fanqiequkan.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.activity.common.BaseActivity;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.adapter.GalleryItemDecoration;
import com.fq.fanqiequkan.adapter.PayVipAdapter;
import com.fq.fanqiequkan.adapter.VipDramaAdapter;
import com.fq.fanqiequkan.entry.AuthResult;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.OrderInfo;
import com.fq.fanqiequkan.entry.PayResult;
import com.fq.fanqiequkan.entry.PayVipBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.mvp.Contrant.VipContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.mvp.presenter.VipPresenter;
import com.fq.fanqiequkan.ui.AlertDialogUtil;
import com.fq.fanqiequkan.util.CountDownTimerUtil;
import com.fq.fanqiequkan.util.FullScreenDialog;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.GlideUtils;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.ListUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.fq.fanqiequkan.util.ResUtil;
import com.fq.fanqiequkan.util.SPUtils;
import com.fq.fanqiequkan.util.SysStyleUtil;
import com.fq.fanqiequkan.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

public class VipActivity extends BaseActivity implements VipContract.IV, SurfaceHolder.Callback, CustomAdapt {
    /**
     * These values go into msg.what so mHandlerPay can tell a pay result from an auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    final String TAG = "VipActivity";
    @BindView(R.id.iv_bg_top)
    ImageView mIvBgTop;
    @BindView(R.id.sv_video)
    SurfaceView mSvVideo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;
    @BindView(R.id.tv_pay_privacy)
    TextView mTvPayPrivacy;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.rv_vip_content)
    RecyclerView mRvVipContent;
    @BindView(R.id.rv_drama)
    RecyclerView mRvDrama;
    @BindView(R.id.cl_pay)
    ConstraintLayout mClPay;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_mid)
    ImageView mIvMid;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.cl_countdown)
    ConstraintLayout mClCountDow;
    @BindView(R.id.tv_countdown)
    TextView mTvCountDown;
    VipPresenter mPresenter;
    VipDramaAdapter vipDramaAdapter;

    /**
     * Filled from the config. It stays null when the config is missing or fails to parse, and then
     * playMedia and resetImageView do nothing.
     */
    List<FeatureListBean.VipPopup.VideoDemo> videoList;
    PayVipAdapter payVipAdapter;
    /**
     * Starts from the config's agreement switch. The pay button refuses to request an order while
     * it is false.
     */
    boolean isAgreePrivacy;
    SurfaceHolder surfaceHolder;
    List<FeatureListBean.VipPopup.VipOption> vipOptionList;
    SnapHelper snapHelper;
    /**
     * Stays null when the config has no leave option. In that case the first back press skips the
     * dialog and leaves.
     */
    FeatureListBean.VipPopup.LeaveOption leaveOption;
    /**
     * Set only after a successful pay result. It makes back exit at once and dismisses any open
     * leave dialog.
     */
    boolean paySuccess = false;
    /**
     * Makes sure the leave dialog appears at most once. The next back press leaves the screen.
     */
    boolean hasShowLeaveDialog = false;
    FullScreenDialog leaveAlertDialog;
    /**
     * The clip now playing, in the range 0 to 2. playFinish reads it to pick the next page.
     */
    int currentPosition = -1;
    /**
     * This counter only grows as clips complete. Only its value mod 3 selects a clip.
     */
    int indexVideo = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Created on the main thread, so delayed starts run there. msg.obj carries the boxed position
     * passed to playVideo.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = (int) msg.obj;
            playVideo(position);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView() {
        int statusBarHeight = SysStyleUtil.getStatusBarHeight(mContext);
        mClRoot.setPadding(0, statusBarHeight, 0, 0);
        String json = SPUtils.get("FeatureBean", "");
        FeatureListBean featureBean = JsonUtil.createGson().fromJson(json, FeatureListBean.class);
        if (!TextUtils.isEmpty(json) && featureBean != null) {
            try {
                // The vipPopup value is itself a JSON string, so it is parsed a second time. Any
                // failure is only logged and leaves the fields at their defaults.
                FeatureListBean.VipPopup.Data data = JsonUtil.createGson().fromJson(featureBean.getVipPopup().getValue(), FeatureListBean.VipPopup.Data.class);
                this.videoList = data.getVideoDemo();
                // The agreement box starts ticked only when the switch equals 1.
                this.isAgreePrivacy = data.getAgreementSwitch() == 1;
                this.vipOptionList = data.getVipOption();
                this.leaveOption = data.getLeaveOption();
            } catch (Exception e) {
                LogUtils.d(TAG, e.getMessage());
            }
        }
        vipDramaAdapter = new VipDramaAdapter(R.layout.item_vip_drama, videoList);
        mRvDrama.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        GalleryItemDecoration decoration = new GalleryItemDecoration();
        mRvDrama.addItemDecoration(decoration);
        // PagerSnapHelper settles on one card per fling, so the idle state below means a page has
        // come to rest.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRvDrama);
        mRvDrama.setAdapter(vipDramaAdapter);
        mRvDrama.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.d(TAG, "onScrollStateChanged:" + newState);
                // Passing -1 keeps the current indexVideo rather than taking an index from the
                // scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideo(-1);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d(TAG, "onScrolled");
            }
        });
        Message msg = new Message();
        msg.obj = 0;
        // Starts the first demo, index 0, half a second after setup.
        mHandler.sendMessageDelayed(msg, 500);
        vipDramaAdapter.setVideoPlayListener(videoPlayListener);
        mIvSelect.setImageResource(isAgreePrivacy ? R.mipmap.ic_vip_privacy_select : R.mipmap.ic_vip_privacy_unselect);
        mIvSelect.setOnClickListener(v -> {
            isAgreePrivacy = !isAgreePrivacy;
            mIvSelect.setImageResource(isAgreePrivacy ? R.mipmap.ic_vip_privacy_select : R.mipmap.ic_vip_privacy_unselect);
        });
        mClPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgreePrivacy) {
                    if (payVipAdapter != null && !ListUtil.isEmpty(payVipAdapter.getData())) {
                        // Every item flagged as selected triggers an order request. The item click
                        // handler keeps exactly one flagged.
                        for (PayVipBean datum : payVipAdapter.getData()) {
                            if (datum.isSelect()) {
                                mPresenter.GetOrderInfo(BaseUrl.DOMAIN_URL + "/iap/app/pay/getOrderStr", GetParamUtil.getOrderInfo(datum.getData().getPayPrice(), datum.getData().getTitle(), datum.getData().getVipTime()));
                            }
                        }
                    }
                } else {
                    ToastUtil.show("请阅读并同意《会员服务协议》后继续开通会员");
                }
            }
        });
        if (!ListUtil.isEmpty(vipOptionList)) {
            List<PayVipBean> list = new ArrayList<>();
            for (int i = 0; i < vipOptionList.size(); i++) {
                list.add(new PayVipBean(vipOptionList.get(i)));
            }
            // The first plan is preselected, and its price and countdown are shown before any tap.
            list.get(0).setType(0);
            list.get(0).setSelect(true);
            payVipAdapter = new PayVipAdapter(list);
            payVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Radio-style selection: only the tapped position stays selected.
                    for (int i = 0; i < payVipAdapter.getData().size(); i++) {
                        payVipAdapter.getData().get(i).setSelect(i == position);
                        payVipAdapter.notifyDataSetChanged();
                    }
                    mTvPrice.setText(payVipAdapter.getData().get(position).getData().getPayPrice());
                    // Switching plans restarts the shared countdown with the chosen plan's id and
                    // limit.
                    startCountDown(payVipAdapter.getData().get(position).getData().getId(), payVipAdapter.getData().get(position).getData().getLimitedTime(), mTvCountDown);
                }
            });
            mTvPrice.setText(list.get(0).getData().getPayPrice());
            startCountDown(list.get(0).getData().getId(), list.get(0).getData().getLimitedTime(), mTvCountDown);

            mRvVipContent.setAdapter(payVipAdapter);
            mRvVipContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        SpannableString ss = new SpannableString("开通前请阅读《会员服务协议》");
        // The range 6 to 14 covers the bracketed agreement title after the six-character prefix,
        // so only the title is coloured and made clickable.
        ss.setSpan(new ForegroundColorSpan(ResUtil.getResColor(R.color.brown_2e)), 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle b = new Bundle();
                b.putString(SpMsg.URL, "http://static.cdn.example/membership-service.html");
                startActivity(WebActivity.class, b);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 6, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A ClickableSpan receives taps only with LinkMovementMethod. The transparent highlight
        // hides the press tint.
        mTvPayPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        mTvPayPrivacy.setHighlightColor(Color.TRANSPARENT);
        mTvPayPrivacy.setText(ss);
        mSvVideo.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int left = 0;  //距左边的距离
                int top = 0;   //距上方的距离
                int right = 0; //距右边的距离
                int bottom = 0; //距下方的距离
                int radius = 50; // 边的弧度
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // The outline starts at the view's own origin and takes the width and height of
                // its visible rect. It is rounded by 50 px and applied by setClipToOutline below.
                Rect selfRect = new Rect(left, top, rect.right - rect.left - right, rect.bottom - rect.top - bottom);
                outline.setRoundRect(selfRect, radius);
            }
        });
        mSvVideo.setClipToOutline(true);
        surfaceHolder = mSvVideo.getHolder();
        surfaceHolder.addCallback(this);

    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new VipPresenter(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * Picks the clip as indexVideo mod 3, rotates the covers to match, then starts playback. For
     * example, indexVideo 4 gives currentPosition 1.
     */
    public void playVideo(int position) {
        // -1 plays the demo now in the middle again
        if (position >= 0) {
            indexVideo = position;
        }
        currentPosition = indexVideo % 3;
        resetImageView();
        playMedia(currentPosition);
    }

    /**
     * Called by the drama adapter when a card's clip ends. It moves the carousel to the next page,
     * or wraps to page 0 and restarts there after 500 ms.
     */
    VipDramaAdapter.VideoPlayListener videoPlayListener = new VipDramaAdapter.VideoPlayListener() {
        @Override
        public void playFinish() {
            if (vipDramaAdapter != null && !ListUtil.isEmpty(vipDramaAdapter.getData())) {
                int position = currentPosition + 1;
                // For example, with three items and currentPosition 2, position 3 wraps back to
                // the first page.
                if (position >= vipDramaAdapter.getData().size()) {
                    mRvDrama.smoothScrollToPosition(0);
                    Message msg = new Message();
                    msg.obj = 0;
                    mHandler.sendMessageDelayed(msg, 500);
                } else {
                    mRvDrama.smoothScrollToPosition(position);
                    playVideo(position);
                }
            }
        }
    };

    /**
     * Rotates three fixed covers: the middle shows the current clip, the right the next, and the
     * left (index + 2) mod 3, which is the previous. With indexVideo 1 that gives middle 1, right
     * 2, left 0. It runs only when there are at least three clips.
     */
    private void resetImageView() {
        if (!ListUtil.isEmpty(videoList) && videoList.size() > 2) {
            GlideUtils.loadRounderCorners(mContext, mIvMid, videoList.get(indexVideo % 3).getCover(), 22);
            GlideUtils.loadRounderCorners(mContext, mIvRight, videoList.get((indexVideo + 1) % 3).getCover(), 22);
            GlideUtils.loadRounderCorners(mContext, mIvLeft, videoList.get((indexVideo + 2) % 3).getCover(), 22);
            GlideUtils.load(mContext, mIvBgTop, videoList.get((indexVideo) % 3).getBackground());
        }
    }

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback starts only after the asynchronous prepare finishes. Hiding the middle
            // cover then reveals the video surface under it.
            mediaPlayer.start();
            mIvMid.setVisibility(View.GONE);
        }
    };
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mIvMid.setVisibility(View.VISIBLE);
            // Moves to the next clip in the three-clip cycle and shows the middle cover again
            // until it is prepared.
            indexVideo++;
            resetImageView();
            playMedia(indexVideo % 3);
            LogUtils.d(TAG, "playMedia setOnCompletionListener");
        }
    };

    /**
     * Plays the clip at an index into videoList on the shared surfaceHolder. Playback begins
     * later, in preparedListener.
     */
    public void playMedia(int position) {
        // nothing to play without a video at this position
        if (ListUtil.isEmpty(videoList) || position < 0 || position >= videoList.size()) {
            return;
        }
        mIvMid.setVisibility(View.VISIBLE);
        if (mediaPlayer != null) {
            // if mediaPlayer is playing a video before，cancel it, media takes up a lot of resources
            mediaPlayer.release();
            mediaPlayer = null;
        }
        String urlPath = videoList.get(position).getVideo();
        try {
            // 1. Create mediaPlayer object
            mediaPlayer = new MediaPlayer();
            // 2. Set display
            mediaPlayer.setDisplay(surfaceHolder);
            // 3. set data resource
            mediaPlayer.setDataSource(mContext, Uri.parse(urlPath));
            // 4. set voice type
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 5. prepare
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.d(TAG, "playVideo Exception");
        }
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        vipDramaAdapter.release();
        // Drops any pending delayed playVideo message so it cannot run after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a countdown that keeps running across visits, anchored to the time this plan id was
     * first shown.
     */
    private void startCountDown(String id, int limitedTime, TextView tvCountDown) {
        CountDownTimerUtil.getInstance().stopTimer();
        // Each plan id has its own key holding its first-shown timestamp. A stored 0 means it was
        // never shown, so now is saved.
        long timeStamp = SPUtils.get("payCountDown" + id, 0l);
        if (timeStamp == 0l) {
            timeStamp = System.currentTimeMillis();
            SPUtils.put("payCountDown" + id, timeStamp);
        }
        // limitedTime is in seconds. For example, a limit of 600 first shown 120 s ago leaves
        // 600000 - 120000 = 480000 ms.
        long remainTime = limitedTime * 1000l - (System.currentTimeMillis() - timeStamp);

        if (remainTime > 0) {
            mClCountDow.setVisibility(View.VISIBLE);
            CountDownTimerUtil.getInstance().stopTimer();
            // CountDownTimerUtil is a shared instance, so the earlier timer is stopped before a
            // new one writes to the same TextView.
            CountDownTimerUtil.getInstance().startTimerHMS(tvCountDown, remainTime, new CountDownTimerUtil.CountDownListener() {
                @Override
                public void countDownFinish() {
                    if (mClCountDow != null) {
                        mClCountDow.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mClCountDow.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize adapt this screen by height. Returning 0 from getSizeInDp
        // falls back to the globally configured design size.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void GetOrderInfoSuccess(OrderInfo result) {
        final String orderInfo = result.getOrderStr();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandlerPay.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the main thread because it was created there. This is where views and stored user
     * info can be touched after payment.
     */
    private Handler mHandlerPay = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.d(TAG, "resultInfo:" + resultInfo + " resultStatus:" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The leave dialog may be open if the payment came from its offer, so it
                        // is closed before the success dialog shows.
                        paySuccess = true;
                        if (leaveAlertDialog != null) {
                            leaveAlertDialog.dismiss();
                        }
                        AlertDialogUtil.getInstance().showVipSuccessDialog(mContext, new AlertDialogUtil.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                onBackPressed();
                            }
                        }, false);
                        // Updates the locally cached user to member status so other screens see
                        // the change without a refresh.
                        UserInfoBean userInfoBean = SPUtils.getUserInfo();
                        userInfoBean.setMember(true);
                        SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(userInfoBean));
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且 result_code 为“200”表示授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onBackPressed() {
        // Before payment, the first back press shows the retention dialog. Any later press, or any
        // press after success, goes to MainActivity and closes this screen.
        if (!paySuccess) {
            if (!hasShowLeaveDialog) {
                showLeaveDialog();
            } else {
                startActivity(MainActivity.class);
                finish();
            }
        } else {
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * The flag is set first, so the onBackPressed calls made from here take the leaving branch
     * instead of looping.
     */
    private void showLeaveDialog() {
        hasShowLeaveDialog = true;
        if (leaveOption != null) {
            showVipLeaveDialog(mContext, new AlertDialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    mPresenter.GetOrderInfo(BaseUrl.DOMAIN_URL + "/iap/app/pay/getOrderStr", GetParamUtil.getOrderInfo(leaveOption.getPayPrice(), leaveOption.getTitle(), leaveOption.getVipTime()));
                }
            }, new AlertDialogUtil.OnClickNoListener() {
                @Override
                public void onClickNo() {
                    onBackPressed();
                }
            }, leaveOption, false);
        } else {
            onBackPressed();
        }
    }

    /**
     * Builds a full-screen retention offer showing the leave option's price, its struck-through
     * original price, the savings and a countdown. Pay and close are routed to the given
     * listeners.
     */
    public void showVipLeaveDialog(Context context, AlertDialogUtil.OnClickYesListener onClickYesListener, AlertDialogUtil.OnClickNoListener onClickNoListener, FeatureListBean.VipPopup.LeaveOption data, boolean isCancel) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_leave, null);
        TextView tv_leave_pay = layoutView.findViewById(R.id.tv_leave_pay);
        ImageView iv_close = layoutView.findViewById(R.id.iv_close);
        TextView tv_time_hour = layoutView.findViewById(R.id.tv_time_hour);
        TextView tv_time_minute = layoutView.findViewById(R.id.tv_time_minute);
        TextView tv_time_second = layoutView.findViewById(R.id.tv_time_second);
        TextView tv_price = layoutView.findViewById(R.id.tv_price);
        tv_price.setText(data.getPayPrice());

        TextView tv_origin = layoutView.findViewById(R.id.tv_original_price);
        tv_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_origin.setText("原价:" + data.getOriginalPrice());

        TextView tv_second_title = layoutView.findViewById(R.id.tv_second_title);

        try {
            Double originalPrice = Double.parseDouble(data.getOriginalPrice());
            Double leavePrice = Double.parseDouble(data.getPayPrice());
            // For example, "99" and "59" give 40.0, because the difference of two doubles is
            // printed directly. Unparsable prices hide this line instead.
            tv_second_title.setText("运气爆棚！现在买，立省" + String.valueOf(originalPrice - leavePrice) + "元");
        } catch (Exception e) {
            tv_second_title.setVisibility(View.GONE);
        }

        // limitedTime is in seconds. The timer ticks once a second and stops early only when the
        // close button is tapped.
        CountDownTimer timer = new CountDownTimer(data.getLimitedTime() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into clock fields. For example, 3725000 ms
                // gives hours 1, minutes 2 and seconds 5.
                long hours = millisUntilFinished % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);//获取时
                long minutes = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60);//获取分
                long seconds = millisUntilFinished % (1000 * 60) / (1000);
                tv_time_hour.setText(String.valueOf(hours));
                tv_time_minute.setText(String.valueOf(minutes));
                tv_time_second.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();

        leaveAlertDialog = new FullScreenDialog(context);
        Window window = leaveAlertDialog.getWindow();
        leaveAlertDialog.setCancelable(isCancel);
        leaveAlertDialog.show();
        // The content view is set on the window after show() has run.
        window.setContentView(layoutView);
        tv_leave_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickYesListener.onClickYes();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClickNo leads to onBackPressed, which now opens MainActivity because the leave
                // flag is already set. The dialog and its timer are then torn down.
                onClickNoListener.onClickNo();
                leaveAlertDialog.dismiss();
                timer.cancel();
            }
        });
    }
}
