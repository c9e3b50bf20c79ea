/*
 * Requests a page of video card items, waits a short time for the first ad slot to be ready, then
 * gives the callback a result object. That object holds a copy of the raw items and a feed list
 * with ad placeholders mixed in. doRequest makes the network call. On success it either delivers
 * at once, or it holds the items in pendingAds and posts message 1 on the handler after a delay.
 * That message arrives when the delay runs out, or sooner when adEventListener sees a load event
 * for adCodeId, and a(Message) then delivers the held items. The ad placement counters carry over
 * from page to page until a refresh response resets them. setParams, setAdSlots and setSceneName
 * are read during a request, so they must be called before it.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.g.k;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCardPresenter implements u.a {
    /**
     * Blocks overlapping requests. It is set before the network call and cleared on delivery, on
     * error, or when message 1 releases held items.
     */
    private boolean requesting = false;
    /**
     * firstAdPending and followAdPending choose which placement rule insertAdSlots applies next:
     * the first ad, then one follow ad, then the repeating separator. itemsSinceAd counts the
     * entries seen since the last placeholder.
     */
    private boolean firstAdPending = true;
    private boolean followAdPending = true;
    private int itemsSinceAd = 0;
    /**
     * Running index over every entry placed across all pages, counting items and placeholders
     * alike. It starts at -1 so the first item gets 0. It is never reset and is used only in
     * fill-fail reports.
     */
    private int itemIndex = -1;

    private com.bytedance.sdk.dp.proguard.i.b adSlot;
    private com.bytedance.sdk.dp.proguard.i.b slotInfo;
    /**
     * Non-null only while a page of items is held waiting for the first ad. a(Message) delivers it
     * and clears it.
     */
    private PendingAds pendingAds;
    private IDPWidgetFactory.Callback callback;
    private int position;
    private com.bytedance.sdk.dp.proguard.ab.d.a adConfig;

    private DPWidgetVideoCardParams params;

    private String adCodeId;
    private String sceneName;

    /**
     * Cleared only in the success branch, so after an error the next attempt is again reported as
     * "open".
     */
    private boolean firstRequest = true;

    /**
     * Built on the main looper with this presenter passed in; its what=1 messages are handled by
     * a(Message).
     */
    private u handler = new u(Looper.getMainLooper(), this);

    /**
     * Always passes refresh=true, so a successful response with items restarts ad placement.
     */
    public void requestCards(final IDPWidgetFactory.Callback callback, final int position) {
        doRequest(true, callback, position);
    }

    private void doRequest(final boolean refresh, final IDPWidgetFactory.Callback callback,
                           final int position) {
        // A null callback returns before the listener is registered or any state changes.
        if (callback == null) {
            LG.d("VideoCardPresenter", "IDPWidgetFactory.Callback is null");
            return;
        }
        // Registration and the stored callback and position happen even when a request is already
        // in flight. A second caller therefore replaces the callback that the in-flight request
        // will report to.
        com.bytedance.sdk.dp.proguard.bz.b.a().a(adEventListener);
        this.position = position;
        this.callback = callback;
        if (requesting) {
            return;
        }
        requesting = true;
        if (params != null && params.mListener != null) {
            params.mListener.onDPRequestStart(null);
            LG.d("VideoCardPresenter", "onDPRequestStart");
        }
        // The first call gives "open". After that this class only ever passes refresh=true, so
        // later calls give "refresh"; "loadmore" would need a caller passing false.
        final String refreshType = firstRequest ? "open" : (refresh ? "refresh" : "loadmore");
        String slotKey = com.bytedance.sdk.dp.proguard.i.d.a().a(slotInfo);
        com.bytedance.sdk.dp.proguard.d.a.a().a(new com.bytedance.sdk.dp.proguard.bc.c<k>() {
            @Override
            public void a(k response) {
                firstRequest = false;
                List<com.bytedance.sdk.dp.proguard.az.h> videoItems = response.c();
                LG.d("VideoCardPresenter", "video card response: " + videoItems.size());
                // An empty page goes to the callback as error -3. reportRequestSuccess then sees
                // the empty list and also reports onDPRequestFail(-3) to the params listener.
                if (videoItems.size() == 0) {
                    requesting = false;
                    removeListeners();
                    VideoCardPresenter.this.callback.onError(-3, com.bytedance.sdk.dp.proguard.bc.b.a(-3));
                    reportRequestSuccess(response);
                    return;
                }

                // A refresh restarts placement, so the first ad again lands at firstAdPos within
                // the new page. itemIndex is left as it is.
                if (refresh) {
                    firstAdPending = true;
                    followAdPending = true;
                    itemsSinceAd = 0;
                    pendingAds = null;
                }

                // first ad not ready yet: hold the items until it loads or the delay runs out
                if (firstAdPending && !com.bytedance.sdk.dp.proguard.i.d.a().a(adSlot, 0)) {
                    pendingAds = new PendingAds(refresh, response.c());
                    // The wait is e.a().d() plus 500 ms. A matching ad load event can end it early
                    // through adEventListener.
                    handler.sendEmptyMessageDelayed(1, com.bytedance.sdk.dp.proguard.i.e.a().d() + 500L);
                } else {
                    removeListeners();
                    requesting = false;
                    // The callback and position are read from the fields, so they belong to the
                    // latest caller. The result gets an unfiltered copy plus the filtered list
                    // with placeholders.
                    VideoCardPresenter.this.callback.onSuccess(new d(new ArrayList<>(videoItems),
                            insertAdSlots(filterAvailable(videoItems)), params, VideoCardPresenter.this.position, adSlot,
                            sceneName, adConfig));
                }
                // Runs in both branches, so the listener hears of success even while the items are
                // still held.
                reportRequestSuccess(response);
            }

            @Override
            public void a(int code, String msg, k response) {
                LG.d("VideoCardPresenter", "video card error: " + code + ", " + msg);
                requesting = false;
                removeListeners();
                VideoCardPresenter.this.callback.onError(code, msg);
                reportRequestFail(code, msg, response);
            }
        }, com.bytedance.sdk.dp.proguard.f.i.a().e(refreshType).d(sceneName).g(slotKey)
                .c(params == null ? null : params.mScene), null);
    }

    /**
     * Delivers items obtained elsewhere through the same ad-wait path without a network call. It
     * does not touch requesting, does not register adEventListener, and keeps the placement
     * counters, so a new page continues the ad spacing. If no listener is still registered from an
     * earlier request, held items are released only by the delay.
     */
    public void showCards(List<com.bytedance.sdk.dp.proguard.az.h> list, IDPWidgetFactory.Callback callback,
                          int position, com.bytedance.sdk.dp.proguard.ab.d.a config) {
        this.callback = callback;
        this.position = position;
        this.adConfig = config;
        if (!com.bytedance.sdk.dp.proguard.i.d.a().a(adSlot, 0)) {
            pendingAds = new PendingAds(true, list);
            handler.sendEmptyMessageDelayed(1, com.bytedance.sdk.dp.proguard.i.e.a().d() + 500L);
        } else {
            removeListeners();
            callback.onSuccess(new d(new ArrayList<>(list),
                    insertAdSlots(filterAvailable(list)), params, position, adSlot, sceneName,
                    this.adConfig));
        }
    }

    /**
     * Returns a new list without null entries and without items whose z() is true. Null or empty
     * input comes back unchanged, so insertAdSlots receives null for null input and returns null.
     */
    private List<com.bytedance.sdk.dp.proguard.az.h> filterAvailable(List<com.bytedance.sdk.dp.proguard.az.h> list) {
        if (list == null || list.isEmpty()) {
            return list;
        }
        List<com.bytedance.sdk.dp.proguard.az.h> result = new ArrayList<>();
        for (com.bytedance.sdk.dp.proguard.az.h item : list) {
            if (item == null || item.z()) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    @Override
    public void a(Message message) {
        // Only what=1 is used. It is posted after the delay, or at once by adEventListener.
        if (message.what != 1) {
            return;
        }
        // Drops any other queued copy so the delayed message and the early one cannot both
        // deliver; clearing pendingAds below also stops a second delivery.
        handler.removeMessages(1);
        if (pendingAds != null) {
            requesting = false;
            LG.d("VideoCardPresenter", "video card msg: first ad come");
            // With no callback the held items are discarded, because pendingAds is cleared either
            // way.
            if (callback != null) {
                removeListeners();
                callback.onSuccess(new d(new ArrayList<>(pendingAds.items),
                        insertAdSlots(filterAvailable(pendingAds.items)), params, position, adSlot,
                        sceneName, adConfig));
            }
            pendingAds = null;
        }
    }

    /**
     * Adds each item to the feed, first inserting a placeholder whenever the current rule's
     * threshold is met and d.a().a(adSlot, adPosition) is true. Otherwise it reports a fill
     * failure. The current item is counted before the check and the placeholder resets the count,
     * so the follow and separator thresholds use value - 1 to space ads exactly that many slots
     * apart.
     */
    private List<Object> insertAdSlots(List<com.bytedance.sdk.dp.proguard.az.h> items) {
        if (items == null) {
            return null;
        }

        final int firstAdPos = com.bytedance.sdk.dp.proguard.aq.b.a().n();
        final int followAdSep = com.bytedance.sdk.dp.proguard.aq.b.a().o();
        final int followAdPos = com.bytedance.sdk.dp.proguard.aq.b.a().p();

        List<Object> feedList = new ArrayList<>();
        int adPosition = 0;
        for (com.bytedance.sdk.dp.proguard.az.h item : items) {
            itemsSinceAd++;
            itemIndex++;
            // Example from a fresh state with firstAdPos 3, followAdPos 5, followAdSep 4 and every
            // ad ready: the feed becomes i1, i2, AD, i3, i4, i5, i6, AD, i7, i8, i9, AD, i10. The
            // ads sit at slots 3, 8 and 12, so they are 5 and then 4 apart.
            if (firstAdPending && itemsSinceAd >= firstAdPos) {
                firstAdPending = false;
                // adPosition counts only the ads placed in this call and starts at 0 for each
                // page. A failed fill leaves it unchanged but still ends the first-ad stage,
                // without resetting itemsSinceAd.
                if (com.bytedance.sdk.dp.proguard.i.d.a().a(adSlot, adPosition)) {
                    addAdPlaceholder(feedList);
                    adPosition++;
                    itemIndex++;
                } else {
                    reportAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            } else if (!firstAdPending && followAdPending && itemsSinceAd >= followAdPos - 1) {
                followAdPending = false;
                if (com.bytedance.sdk.dp.proguard.i.d.a().a(adSlot, adPosition)) {
                    addAdPlaceholder(feedList);
                    adPosition++;
                    itemIndex++;
                } else {
                    reportAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            } else if (!firstAdPending && !followAdPending && itemsSinceAd >= followAdSep - 1) {
                if (com.bytedance.sdk.dp.proguard.i.d.a().a(adSlot, adPosition)) {
                    addAdPlaceholder(feedList);
                    adPosition++;
                    itemIndex++;
                } else {
                    reportAdFillFail(firstAdPos, followAdSep, followAdPos);
                }
            }
            feedList.add(item);
        }
        return feedList;
    }

    /**
     * Resetting the counter here is what makes later thresholds count from this placeholder.
     */
    private void addAdPlaceholder(List<Object> feedList) {
        itemsSinceAd = 0;
        feedList.add(new com.bytedance.sdk.dp.proguard.az.i());
    }

    /**
     * Holds a page of items and its refresh flag while waiting for the first ad.
     */
    private static class PendingAds {
        boolean refresh;
        List<com.bytedance.sdk.dp.proguard.az.h> items;

        PendingAds(boolean refresh, List<com.bytedance.sdk.dp.proguard.az.h> items) {
            this.refresh = refresh;
            this.items = items;
        }
    }

    /**
     * Also keeps the ad code id that adEventListener compares load events against; null params
     * give an empty id.
     */
    public void setParams(DPWidgetVideoCardParams params) {
        this.params = params;
        this.adCodeId = params == null ? "" : params.mVideoCardAdCodeId;
    }

    /**
     * adSlot decides whether an ad is ready and is passed into each result. slotInfo only supplies
     * the slot key sent with the request.
     */
    public void setAdSlots(com.bytedance.sdk.dp.proguard.i.b slot, com.bytedance.sdk.dp.proguard.i.b slotInfo) {
        this.adSlot = slot;
        this.slotInfo = slotInfo;
    }

    public void setSceneName(String name) {
        this.sceneName = name;
    }

    /**
     * Unregisters adEventListener and drops every queued message and callback on the handler,
     * including a pending delay.
     */
    private void removeListeners() {
        LG.d("VideoCardPresenter", "removeListenerAndMsg");
        com.bytedance.sdk.dp.proguard.bz.b.a().b(adEventListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Reacts only to ba.a events whose b() equals adCodeId. It cancels the delayed message,
     * unregisters itself and posts message 1 at once, so held items go out as soon as the matching
     * ad loads. If nothing is held, a(Message) does nothing.
     */
    private com.bytedance.sdk.dp.proguard.bz.c adEventListener = new com.bytedance.sdk.dp.proguard.bz.c() {

        @Override
        public void a(com.bytedance.sdk.dp.proguard.bz.a event) {
            if (event instanceof com.bytedance.sdk.dp.proguard.ba.a) {
                com.bytedance.sdk.dp.proguard.ba.a loaded = (com.bytedance.sdk.dp.proguard.ba.a) event;
                if (adCodeId == null || !adCodeId.equals(loaded.b())) {
                    return;
                }
                handler.removeMessages(1);
                com.bytedance.sdk.dp.proguard.bz.b.a().b(this);
                // send the ad load event as the msg to process
                handler.sendEmptyMessage(1);
            }
        }
    };

    /**
     * Reports only to params.mListener. With no response the map is null; otherwise it carries
     * just req_id from j().
     */
    private void reportRequestFail(int code, String message, k resp) {
        if (params == null || params.mListener == null) {
            return;
        }
        if (resp == null) {
            params.mListener.onDPRequestFail(code, message, null);
            LG.d("VideoCardPresenter",
                    "onDPRequestFail: code = " + code + ", msg = " + message);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("req_id", resp.j());
        params.mListener.onDPRequestFail(code, message, map);
        LG.d("VideoCardPresenter",
                "onDPRequestFail: code = " + code + ", msg = " + message + ", map = " +
                        map.toString());
    }

    /**
     * A null response or an empty item list is reported as fail -3. Otherwise each item becomes
     * one map holding req_id and its item fields, and author_name is left out when aj() is null.
     */
    private void reportRequestSuccess(k resp) {
        if (params == null || params.mListener == null) {
            return;
        }

        if (resp == null) {
            params.mListener.onDPRequestFail(-3, com.bytedance.sdk.dp.proguard.bc.b.a(-3), null);
            LG.d("VideoCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " +
                    com.bytedance.sdk.dp.proguard.bc.b.a(-3));
            return;
        }
        List<com.bytedance.sdk.dp.proguard.az.h> items = resp.c();
        if (items == null || items.isEmpty()) {
            params.mListener.onDPRequestFail(-3, com.bytedance.sdk.dp.proguard.bc.b.a(-3), null);
            LG.d("VideoCardPresenter", "onDPRequestFail: code = " + -3 + ", msg = " +
                    com.bytedance.sdk.dp.proguard.bc.b.a(-3));
            return;
        }

        List<Map<String, Object>> maps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        for (com.bytedance.sdk.dp.proguard.az.h item : items) {
            map.put("req_id", resp.j());
            map.put("group_id", item.J());
            map.put("title", item.O());
            map.put("video_duration", item.Z());
            map.put("video_size", item.ac());
            map.put("category", item.aa());
            if (item.aj() != null) {
                map.put("author_name", item.aj().i());
            }
            map.put("content_type", item.ay());
            map.put("is_stick", item.av());
            map.put("cover_list", item.ah());
            maps.add(map);
            // A fresh map for each item keeps every list entry separate instead of all pointing at
            // one map.
            map = new HashMap<>();
        }

        params.mListener.onDPRequestSuccess(maps);
        for (int i = 0; i < maps.size(); i++) {
            LG.d("VideoCardPresenter",
                    "onDPRequestSuccess i = " + i + ", map = " + maps.get(i).toString());
        }
    }

    /**
     * The internal report always runs. The listener is notified only when params, mAdListener and
     * adSlot are all set.
     */
    private void reportAdFillFail(int firstAdPos, int followAdSep, int followAdPos) {
        // itemIndex is the running global index reached at the item where filling failed.
        com.bytedance.sdk.dp.proguard.i.c.a().a(adSlot, firstAdPos, followAdSep, followAdPos, itemIndex);

        if (params == null || params.mAdListener == null || adSlot == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", adSlot.a());
        map.put("ad_first_pos", firstAdPos);
        map.put("ad_follow_sep", followAdSep);
        map.put("ad_follow_pos", followAdPos);
        params.mAdListener.onDPAdFillFail(map);
    }
}
