/*
 * Runs the card presenter once on Robolectric's main looper. Static setters fix the ad positions
 * and page size, and the params carry listeners that print what they receive. The presenter then
 * requests the first page. The looper is idled first without moving the clock and then with a
 * clock advance, so the printout shows the feed held back and later delivered item by item.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.az.h;
import com.bytedance.sdk.dp.proguard.i.b;
import com.bytedance.sdk.dp.proguard.i.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

/**
 * README example: does the content SDK's part for VideoCardPresenter and prints the delivered feed.
 * Run: mvn -B -q test -Dtest=VideoCardExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCardExample {

    @Test
    public void run() {
        String codeId = "video_card_ad";
        // ads go at the 3rd entry, 4 entries later, then every 6th; a page has 12 cards
        com.bytedance.sdk.dp.proguard.aq.b.setPositions(3, 6, 4);
        com.bytedance.sdk.dp.proguard.d.a.setPageSize(12);

        DPWidgetVideoCardParams params = new DPWidgetVideoCardParams();
        params.mVideoCardAdCodeId = codeId;
        params.mScene = "home";
        params.mListener = new DPWidgetVideoCardParams.Listener() {
            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                System.out.println("请求成功: " + list.size() + " 张卡片");
            }

            @Override
            public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                System.out.println("请求失败: " + code + " " + msg);
            }
        };
        params.mAdListener = new DPWidgetVideoCardParams.AdListener() {
            @Override
            public void onDPAdFillFail(Map<String, Object> map) {
                System.out.println("广告填充失败: " + map);
            }
        };

        VideoCardPresenter presenter = new VideoCardPresenter();
        presenter.setParams(params);
        b slot = new b(codeId);
        presenter.setAdSlots(slot, slot);
        presenter.setSceneName("video_card");
        // A one-element array lets the anonymous callback store the feed, since Java forbids it to
        // assign a local variable.
        final List<?>[] feed = new List<?>[1];
        presenter.requestCards(new IDPWidgetFactory.Callback() {
            @Override
            public void onError(int code, String msg) {
                System.out.println("出错: " + code + " " + msg);
            }

            @Override
            public void onSuccess(Object data) {
                feed[0] = ((d) data).getFeed();
            }
        }, 0);

        // The response arrives on the main looper. No ad is ready yet, so the cards are held.
        for (int n = 0; n < 10; n++) {
            // idleMainLooper() runs only tasks already due and does not move the clock, so a timed
            // release cannot fire here and feed[0] is expected to stay null.
            ShadowLooper.idleMainLooper();
        }
        System.out.println("等待首个广告: " + (feed[0] == null ? "卡片暂缓" : "已交付"));
        // Two ads become ready without an ad-loaded event; the wait times out and the feed comes.
        com.bytedance.sdk.dp.proguard.i.d.setReady(codeId, 2);
        // Moving the clock by e.a().d() plus 500 ms runs every task due by then, including the
        // timeout that releases the held feed.
        ShadowLooper.idleMainLooper(e.a().d() + 500, MILLISECONDS);
        // feed[0] must be set by this point. Items that are not h instances print as the ad
        // marker.
        for (Object item : feed[0]) {
            System.out.println(item instanceof h ? ((h) item).O() : "[广告]");
        }
    }
}
