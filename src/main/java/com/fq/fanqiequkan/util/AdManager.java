/*
 * Wraps an ad SDK and a short-drama SDK behind one lazily created singleton that screens call for
 * splash, feed and reward-video ads and for drama player widgets. init must run first; the
 * drama-side holders are set up only after the ad SDK has both initialised and started. Splash ads
 * work in two steps: the static loadSplashAd hands a rendered ad to the caller, who then calls
 * showSplashAd to attach it and hear about its close. Feed ads are loaded into feedAdMap under a
 * caller-chosen key, and showFeedAd later looks them up by that key. The drama configs forward
 * selected player events to whichever DramaListener or DrawDramaListener was last set.
 */
package com.fq.fanqiequkan.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {

    private static final String TAG = "AdManager";

    /**
     * The single receiver for unlock, custom-ad, play and pause events from every config built by
     * createDJXDramaDetailConfig. The anonymous listeners read this field when each event fires,
     * so setting it after a widget is created still takes effect. When it is null, those events
     * are only logged.
     */
    DramaListener dramaListener;

    /**
     * The receiver for play events from the feed built by loadDrawDrama. It is read when each
     * event fires, and a null value means the event is dropped.
     */
    DrawDramaListener drawDramaListener;

    /**
     * Holds the most recently loaded reward ad, replaced on each load or cache callback.
     * showRewardVideo dereferences it, so a reward ad must have loaded before that method is
     * called directly.
     */
    TTRewardVideoAd mTTRewardVideoAd;

    /**
     * Maps each caller-chosen key to the first ad from its latest load; a second load under the
     * same key replaces the earlier ad. showFeedAd only reads entries and never removes them, so
     * showing the same key again reuses the same ad object until clearAdCache empties the map.
     */
    private Map<String, TTFeedAd> feedAdMap = new HashMap<>();

    /**
     * The holder class below is initialised, and the instance built, on the first call; the JVM's
     * class-initialisation rules make that creation happen once even when several threads call
     * this at the same time.
     */
    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    private static class AdManagerHolder {
        static final AdManager INSTANCE = new AdManager();
    }

    /**
     * Starting the SDK takes two stages: init returns a boolean at once, and start reports through
     * a callback. Any failure in either stage is only logged, so callers get no signal and later
     * ad loads run against an SDK that never started.
     */
    public void init(Context context) {
        if (TTAdSdk.init(context, buildConfig(context))) {
            LogUtils.d(TAG, "init success SDKVersion" + TTAdSdk.getAdManager().getSDKVersion());
            // DJXHolder and DPHolder are initialised only inside this success callback, so code
            // that uses them must wait until the ad SDK has started.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {

                    DJXHolder.init(context);
                    DPHolder.init(context);
                    LogUtils.d(TAG, "start success");
                }

                @Override
                public void fail(int code, String msg) {
                    LogUtils.d(TAG, "start fail code:" + code + "msg:" + msg);
                }
            });
        } else {
            LogUtils.d(TAG, "init fail");
        }

    }

    /**
     * Builds the SDK configuration with mediation turned on and debug output off.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("番茄趣看")
                .debug(false)
                .useMediation(true) //是否使用聚合
                .build();
    }

    /**
     * 加载开屏广告
     *
     * @param splashAdListener 加载广告监听
     */

    public static void loadSplashAd(Context context, final SplashAdListener splashAdListener) {
        // Only widthPx and heightPx are used below; the results of the dp calls are discarded.
        UIUtils.getScreenWidthDp(context);
        int widthPx = UIUtils.getScreenWidthInPx(context);

        int heightPx = UIUtils.getScreenHeight(context);
        UIUtils.px2dip(context, heightPx);
        // The accepted image size is the full screen in pixels, width by height.
        AdSlot adSlot = new AdSlot.Builder()
                //代码位ID
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(widthPx, heightPx)
                .build();

        // Only a successful render reaches the caller. Load and render failures are only logged,
        // so the caller's splashRenderSuccess may never run and it must not wait on it alone. The
        // trailing 3500 is passed as the load timeout argument.
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                // The caller is expected to pass this ad on to showSplashAd.
                splashAdListener.splashRenderSuccess(csjSplashAd);

            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.d(TAG, "onSplashLoadSuccess");

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtils.d(TAG, "onSplashLoadFail");


            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

                LogUtils.d(TAG, "onSplashRenderFail");
            }
        }, 3500);


    }

    /**
     * 开屏加载之后调用显示广告
     */
    public void showSplashAd(CSJSplashAd csjSplashAd, ViewGroup splashContainer, SplashAdListener splashAdListener) {

        // Of the three splash events, only close is forwarded; show and click are only logged.
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                LogUtils.d(TAG, "onSplashAdShow");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                LogUtils.d(TAG, "onSplashAdClick");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeReason) {
                LogUtils.d(TAG, "onSplashAdClose");
                splashAdListener.onSplashAdClose(ad);
            }
        });

        // The splash view is detached from any earlier parent before it is added, because Android
        // throws IllegalStateException when a view that already has a parent is added to another
        // group. Clearing the container first makes sure only this view is left in it.
        View view = csjSplashAd.getSplashView();
        UIUtils.removeFromParent(view);
        splashContainer.removeAllViews();
        splashContainer.addView(view);
    }


    /**
     * Creates a detail player for the given drama that opens at episodeIndex and starts at
     * duration 0, using the caller's config, which usually comes from createDJXDramaDetailConfig.
     */
    public IDJXWidget loadDramaDetail(long dramaId, int episodeIndex, DJXDramaDetailConfig config) {
       return  DJXSdk.factory()
                .createDramaDetail(DJXWidgetDramaDetailParams.obtain(dramaId, episodeIndex, config)
                        .currentDuration(0)
                        .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
                );
    }


    /**
     * Builds the detail config in MODE_SPECIFIC with unlockAdCount ads per unlock, hides the
     * reward dialog, bottom info, favourite, like and more buttons, and sets a bottom offset of 2.
     * Unlock, custom-ad, play and pause events are forwarded to dramaListener.
     */
    public DJXDramaDetailConfig createDJXDramaDetailConfig(int unlockAdCount) {

        return DJXDramaDetailConfig
                .obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC,
                        unlockAdCount,
                        new IDJXDramaUnlockListener() {
                            @Override
                            public void unlockFlowStart(DJXDrama djxDrama, UnlockCallback unlockCallback, Map<String, ?> extraInfo) {
                                // Every unlock request gets the same answer: this drama's id, the
                                // fixed value 20, the ad unlock method and two false flags.
                                DJXDramaUnlockInfo djxDramaUnlockInfo = new DJXDramaUnlockInfo(djxDrama.id,
                                        20,
                                        DJXDramaUnlockMethod.METHOD_AD,
                                        false,
                                        null,
                                        false);
                                // The unlock is confirmed before dramaListener is told, so the
                                // listener receives info that has already been confirmed and
                                // cannot change the decision through this path.
                                unlockCallback.onConfirm(djxDramaUnlockInfo);


                                if (dramaListener != null) {
                                    dramaListener.unlockFlowStart(djxDramaUnlockInfo, unlockCallback);
                                }

                                LogUtils.d(TAG, "unlockFlowStart");


                            }

                            @Override
                            public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, ?> extraInfo) {
                                LogUtils.d(TAG, "unlockFlowEnd");


                            }

                            // The SDK's CustomAdCallback is handed to dramaListener. If no
                            // listener is set, nothing in this class ever calls the callback.
                            @Override
                            public void showCustomAd(DJXDrama drama, CustomAdCallback adCallback) {
                                if (dramaListener != null) {
                                    dramaListener.showCustomAd(adCallback);
                                }

                                LogUtils.d(TAG, "showCustomAd");


                            }
                        })
                .hideRewardDialog(true)
                .listener(new IDJXDramaListener() {
                    // Most of the overrides below only call super. Play and pause are forwarded to
                    // dramaListener, and request failure and success are logged.
                    @Override
                    public void onDJXSeekTo(int success, long newSeekTo) {
                        super.onDJXSeekTo(success, newSeekTo);
                    }

                    @Override
                    public void onDJXPageChange(int index, Map<String, Object> extraMap) {
                        super.onDJXPageChange(index, extraMap);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> extraMap) {
                        super.onDJXVideoPlay(extraMap);
                        if (dramaListener != null) {
                            dramaListener.onDJXVideoPlay(extraMap);
                        }
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> extraMap) {
                        super.onDJXVideoPause(extraMap);

                        if (dramaListener != null) {
                            dramaListener.onDJXVideoPause(extraMap);
                        }

                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> extraMap) {
                        super.onDJXVideoContinue(extraMap);
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> extraMap) {
                        super.onDJXVideoCompletion(extraMap);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> extraMap) {
                        super.onDJXVideoOver(extraMap);
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> extraMap) {
                        super.onDJXRequestStart(extraMap);
                    }

                    @Override
                    public void onDJXRequestFail(int code, String msg, Map<String, Object> extraMap) {
                        super.onDJXRequestFail(code, msg, extraMap);
                        // Only the event name is logged; code and msg are not included.
                        LogUtils.d(TAG, "onDJXRequestFail");
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> extraMapList) {
                        super.onDJXRequestSuccess(extraMapList);
                        LogUtils.d(TAG, "onDJXRequestSuccess");
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> extraMap) {
                        super.onDramaSwitch(extraMap);
                    }

                    @Override
                    public void onDramaGalleryShow(Map<String, Object> extraMap) {
                        super.onDramaGalleryShow(extraMap);
                    }

                    @Override
                    public void onDramaGalleryClick(Map<String, Object> extraMap) {
                        super.onDramaGalleryClick(extraMap);
                    }

                    @Override
                    public void onRewardDialogShow(Map<String, Object> extraMap) {
                        super.onRewardDialogShow(extraMap);
                    }

                    @Override
                    public void onUnlockDialogAction(String action, Map<String, Object> extraMap) {
                        super.onUnlockDialogAction(action, extraMap);
                    }

                    @Override
                    public void onDurationChange(long time) {
                        super.onDurationChange(time);
                    }

                    // Returns whatever the base listener returns, so no custom view is added here.
                    @Override
                    public View createCustomView(ViewGroup rootView, Map<String, Object> extraMap) {
                        return super.createCustomView(rootView, extraMap);
                    }
                })
                .hideBottomInfo(true)
                .hideFavorButton(true)
                .hideLikeButton(true)
                .hideMore(true)
                .setBottomOffset(2);

    }

    /**
     * Loads a feed ad at the full screen width, passing the pixel width through UIUtils.px2dip,
     * with a height of 0.
     */
    public void loadFeedAd(Activity activity, String adId, String feedAdKey, FeedAdListener feedAdListener) {
        loadFeedAdWithSize(activity, adId, feedAdKey, 0, UIUtils.px2dip(activity, UIUtils.getScreenWidthInPx(activity)), feedAdListener);

    }

    /**
     * Replaces any earlier listener, because only one DramaListener is kept.
     */
    public void setDramaListener(DramaListener dramaListener) {
        this.dramaListener = dramaListener;
    }

    /**
     * Clears every key. After this, showFeedAd logs and returns for every key until a new load
     * succeeds.
     */
    public void clearAdCache() {
        this.feedAdMap.clear();
    }

    /**
     * Height comes before width in this signature, while the AdSlot builder takes width first.
     * Only one ad is requested. On error or an empty list, the result is only logged and
     * feedAdListener is never called, so callers must not rely on loadSuccess always arriving.
     */
    public void loadFeedAdWithSize(Activity activity, String adId, String feedAdKey, int adHeight, int adWidth, FeedAdListener feedAdListener) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setExpressViewAcceptedSize(adWidth, adHeight)
                .setAdCount(1)
                .build();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d(TAG, "feed load fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size() > 0) {
                    LogUtils.d(TAG, "feed load success");
                    // The stored ad replaces any earlier ad under this key, and loadSuccess runs
                    // only after the put, so showFeedAd called from loadSuccess will find it.
                    AdManager.this.feedAdMap.put(feedAdKey, list.get(0));
                    feedAdListener.loadSuccess();
                } else {
                    LogUtils.d(TAG, "feed load success, but list is null");
                }
            }
        });
    }

    /***
     * 展示已加载的穿山甲feedAd，需要传入ad外面的容器以及加载时使用的feedAdKey
     */
    public void showFeedAd(Activity activity, ViewGroup viewGroup, String feedAdKey) {
        // The key must match the one used when loading.
        TTFeedAd feedAd = feedAdMap.get(feedAdKey);
        // An absent key, whether never loaded, still loading, failed or cleared, is logged and
        // ignored.
        if (feedAd == null) {
            LogUtils.d(TAG, "请先加载广告或等待广告加载完毕后再调用show方法 feedAdKey==>" + feedAdKey);


            return;
        }
        MediationNativeManager mediationManager = feedAd.getMediationManager();
        // Only express ads handled by the mediation manager are set up and rendered; any other ad
        // is silently not shown.
        if (null != mediationManager && mediationManager.isExpress()) {
            // Choosing a dislike reason empties the whole container, not just the ad view.
            feedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (null != viewGroup) {
                        //用户选择不喜欢原因后，移除广告展示
                        viewGroup.removeAllViews();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
            // This listener is registered before render() is called below, so the render-success
            // callback is in place when it fires. The ad view is inserted into the container only
            // on success; a render failure leaves the container unchanged.
            feedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtils.d(TAG, "feed express render fail, errCode: " + code + ", errMsg: " + msg);
                }

                @Override
                public void onAdClick() {
                    LogUtils.d(TAG, "feed express click");
                }

                @Override
                public void onAdShow() {
                    LogUtils.d(TAG, "feed express show");
                }

                @Override
                public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                    LogUtils.d(TAG, "feed express render success");

                    if (feedAd != null) {
                        View adView = feedAd.getAdView();
                        // The view is detached first because a view that still has a parent cannot
                        // be added to another group.
                        UIUtils.removeFromParent(adView);
                        viewGroup.removeAllViews();
                        viewGroup.addView(adView);
                    }

                }
            });
            //调用render方法开始渲染广告
            feedAd.render();
        }
    }


    /**
     * Loading also shows the ad: the cached callback calls showRewardVideo at once. Orientation 1
     * marks the slot as vertical, and the mediation slot carries one extra string per listed key.
     * Load errors are ignored, so rewardVideoListener is never called when loading fails.
     */
    public void loadRewardVideo(Activity activity, String adId, RewardVideoListener rewardVideoListener) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setOrientation(1)//竖屏
                .setMediationAdSlot(new MediationAdSlot
                        .Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored on load so the field holds the newest ad even before caching is done.
                mTTRewardVideoAd = ad;
            }

            // The no-argument variant does nothing; only the variant that receives the ad triggers
            // showing.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                mTTRewardVideoAd = rewardVideoAd;

                // The ad is shown from the cached callback, so playback begins as soon as the
                // video is cached.
                showRewardVideo(activity, rewardVideoListener);

            }


        });
    }

    /**
     * Uses the ad in mTTRewardVideoAd, so it must follow a successful load. The interaction
     * listener is attached before showRewardVideoAd so that no event is missed once playback
     * begins.
     */
    public void showRewardVideo(Activity activity, RewardVideoListener rewardVideoListener) {
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }


            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onSkippedVideo() {

            }

            // Only reward arrival is forwarded. The caller is told on every arrival, whatever
            // isRewardValid says.
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                rewardVideoListener.onRewardArrived();
            }
        });
        // Shows the ad in the given activity after the listener has been attached.
        mTTRewardVideoAd.showRewardVideoAd(activity);
    }


    /**
     * Values for drawChannelType; loadDrawDrama uses only DRAW_CHANNEL_TYPE_RECOMMEND.
     */
    public static final int DRAW_CHANNEL_TYPE_RECOMMEND = 1;//推荐
    public static final int DRAW_CHANNEL_TYPE_THEATER = 2;//剧场
    public static final int DRAW_CHANNEL_TYPE_RECOMMEND_THEATER = 3;//推荐+剧场


    /**
     * Value for drawContentType, used by loadDrawDrama.
     */
    public static final int DRAW_CONTENT_TYPE_ONLY_DRAMA = 1;//仅短剧


    /**
     * Creates the swipe feed widget with ad offset 0, channel name, drama info, drama entry,
     * close, like and favourite controls hidden, no ad listener and bottom offset 0. Detail pages
     * opened from the feed use createDJXDrawDramaDetailConfig with one unlock ad.
     */
    public IDJXWidget loadDrawDrama() {
        return DJXSdk.factory()
                .createDraw(DJXWidgetDrawParams.obtain()
                        .adOffset(0)
                        .drawContentType(DRAW_CONTENT_TYPE_ONLY_DRAMA)//仅短剧
                        .drawChannelType(DRAW_CHANNEL_TYPE_RECOMMEND)//仅推荐流
                        .hideChannelName(true)
                        .hideDramaInfo(true)
                        .hideDramaEnter(true)
                        .dramaFree(1)

                        .hideClose(true, null)
                        .listener(new IDJXDrawListener() {
                            // Only play events from the feed are forwarded, and only when
                            // drawDramaListener is set at the moment the event fires.
                            @Override
                            public void onDJXVideoPlay(Map<String, Object> extraMap) {
                                super.onDJXVideoPlay(extraMap);

                                if (drawDramaListener != null) {
                                    drawDramaListener.onDJXVideoPlay(extraMap);
                                }

                            }

                            @Override
                            public void onDJXRequestSuccess(List<Map<String, Object>> newList) {
                                super.onDJXRequestSuccess(newList);
                            }
                        })
                        .adListener(null)
                        .hideLikeButton(true)
                        .hideFavorButton(true)
                        .bottomOffset(0)
                        .detailConfig(createDJXDrawDramaDetailConfig(1))
                );
    }

    /**
     * Differs from createDJXDramaDetailConfig in three ways. It uses MODE_COMMON. Unlocks are
     * confirmed without telling dramaListener. showCustomAd only logs, so its CustomAdCallback is
     * never called here. Like the other method, every unlock is confirmed at once with the same
     * fixed values.
     */
    public DJXDramaDetailConfig createDJXDrawDramaDetailConfig(int unlockAdCount) {

        return DJXDramaDetailConfig
                .obtain(DJXDramaUnlockAdMode.MODE_COMMON,
                        unlockAdCount,
                        new IDJXDramaUnlockListener() {
                            @Override
                            public void unlockFlowStart(DJXDrama djxDrama, UnlockCallback unlockCallback, Map<String, ?> extraInfo) {
                                DJXDramaUnlockInfo djxDramaUnlockInfo = new DJXDramaUnlockInfo(djxDrama.id,
                                        20,
                                        DJXDramaUnlockMethod.METHOD_AD,
                                        false,
                                        null,
                                        false);
                                // The unlock is confirmed before the log line, and no listener is
                                // consulted.
                                unlockCallback.onConfirm(djxDramaUnlockInfo);
                                LogUtils.d(TAG, "unlockFlowStart");


                            }

                            @Override
                            public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, ?> extraInfo) {

                                LogUtils.d(TAG, "unlockFlowEnd");
                            }

                            @Override
                            public void showCustomAd(DJXDrama drama, CustomAdCallback adCallback) {

                                LogUtils.d(TAG, "showCustomAd");

                            }
                        })
                .hideRewardDialog(true)
                .listener(new IDJXDramaListener() {
                    // None of these overrides forward events; they call super, and request failure
                    // and success are also logged.
                    @Override
                    public void onDJXSeekTo(int success, long newSeekTo) {
                        super.onDJXSeekTo(success, newSeekTo);
                    }

                    @Override
                    public void onDJXPageChange(int index, Map<String, Object> extraMap) {
                        super.onDJXPageChange(index, extraMap);
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> extraMap) {
                        super.onDJXVideoPlay(extraMap);
                    }

                    @Override
                    public void onDJXVideoPause(Map<String, Object> extraMap) {
                        super.onDJXVideoPause(extraMap);
                    }

                    @Override
                    public void onDJXVideoContinue(Map<String, Object> extraMap) {
                        super.onDJXVideoContinue(extraMap);
                    }

                    @Override
                    public void onDJXVideoCompletion(Map<String, Object> extraMap) {
                        super.onDJXVideoCompletion(extraMap);
                    }

                    @Override
                    public void onDJXVideoOver(Map<String, Object> extraMap) {
                        super.onDJXVideoOver(extraMap);
                    }

                    @Override
                    public void onDJXClose() {
                        super.onDJXClose();
                    }

                    @Override
                    public void onDJXRequestStart(Map<String, Object> extraMap) {
                        super.onDJXRequestStart(extraMap);
                    }

                    @Override
                    public void onDJXRequestFail(int code, String msg, Map<String, Object> extraMap) {
                        super.onDJXRequestFail(code, msg, extraMap);
                        LogUtils.d(TAG, "onDJXRequestFail");
                    }

                    @Override
                    public void onDJXRequestSuccess(List<Map<String, Object>> extraMapList) {
                        super.onDJXRequestSuccess(extraMapList);
                        LogUtils.d(TAG, "onDJXRequestSuccess");
                    }

                    @Override
                    public void onDramaSwitch(Map<String, Object> extraMap) {
                        super.onDramaSwitch(extraMap);
                    }

                    @Override
                    public void onDramaGalleryShow(Map<String, Object> extraMap) {
                        super.onDramaGalleryShow(extraMap);
                    }

                    @Override
                    public void onDramaGalleryClick(Map<String, Object> extraMap) {
                        super.onDramaGalleryClick(extraMap);
                    }

                    @Override
                    public void onRewardDialogShow(Map<String, Object> extraMap) {
                        super.onRewardDialogShow(extraMap);
                    }

                    @Override
                    public void onUnlockDialogAction(String action, Map<String, Object> extraMap) {
                        super.onUnlockDialogAction(action, extraMap);
                    }

                    @Override
                    public void onDurationChange(long time) {
                        super.onDurationChange(time);
                    }

                    @Override
                    public View createCustomView(ViewGroup rootView, Map<String, Object> extraMap) {
                        return super.createCustomView(rootView, extraMap);
                    }
                })
                .hideBottomInfo(true)
                .hideFavorButton(true)
                .hideLikeButton(true)
                .hideMore(true)
                .setBottomOffset(2);

    }

    /**
     * Replaces any earlier listener; the feed reads this field each time an event fires.
     */
    public void setDrawDramaListener(DrawDramaListener drawDramaListener) {
        this.drawDramaListener = drawDramaListener;
    }

    /**
     * splashRenderSuccess is called from loadSplashAd and onSplashAdClose from showSplashAd, so a
     * caller typically passes the same listener to both.
     */
    public interface SplashAdListener {
        void splashRenderSuccess(CSJSplashAd csjSplashAd);

        void onSplashAdClose(CSJSplashAd ad);
    }


    /**
     * Success is the only event; load errors and empty results are not reported.
     */
    public interface FeedAdListener {
        void loadSuccess();
    }

    /**
     * unlockFlowStart gets unlock info that has already been confirmed. showCustomAd gets the SDK
     * callback that this listener is then responsible for completing.
     */
    public interface DramaListener {
        void unlockFlowStart(DJXDramaUnlockInfo unlockInfo, IDJXDramaUnlockListener.UnlockCallback unlockCallback);

        void showCustomAd(IDJXDramaUnlockListener.CustomAdCallback adCallback);

        void onDJXVideoPlay(Map<String, Object> extraMap);

        void onDJXVideoPause(Map<String, Object> extraMap);
    }


    /**
     * Fired on every reward arrival, with no parameters passed on.
     */
    public interface RewardVideoListener {
        void onRewardArrived();
    }

    private MediationExpressRenderListener mExpressAdInteractionListener;

    /**
     * Receives play events from the loadDrawDrama feed only.
     */
    public interface DrawDramaListener {
        void onDJXVideoPlay(Map<String, Object> extraMap);
    }

    private TTAdNative.FeedAdListener mFeedAdListener;

}
