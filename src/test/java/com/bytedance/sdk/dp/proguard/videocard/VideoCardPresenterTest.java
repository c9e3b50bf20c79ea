/*
 * Checks the presenter's ad placement, holding until an ad is ready, replacement of the caller and
 * failure reporting. setUp resets the static configuration before every test. Those setters are
 * static, so without the reset one test's ready count, page size or failure code would carry into
 * the next. setUp also builds a fresh presenter whose params' listeners append to events. The
 * callback records every delivery in delivered and keeps the last data object for the first test
 * to inspect.
 */
package com.bytedance.sdk.dp.proguard.videocard;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.az.h;
import com.bytedance.sdk.dp.proguard.az.i;
import com.bytedance.sdk.dp.proguard.ba.a;
import com.bytedance.sdk.dp.proguard.bc.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Drives VideoCardPresenter as the content SDK does, over the SDK stand-ins (positions 3/6/4:
 * first ad, separation, follow ad; first-ad wait 200 ms; pages of 5 cards).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCardPresenterTest {
    private static final String CODE = "card_ad";

    /** Delivered feeds as patterns (c = card, A = ad placeholder) and errors as "code msg". */
    private final List<String> delivered = new ArrayList<>();
    /** Calls of the params' listeners. */
    private final List<String> events = new ArrayList<>();
    private d last;
    private VideoCardPresenter presenter;

    private final IDPWidgetFactory.Callback callback = new IDPWidgetFactory.Callback() {
        @Override
        public void onError(int code, String msg) {
            delivered.add(code + " " + msg);
        }

        @Override
        public void onSuccess(Object data) {
            last = (d) data;
            StringBuilder s = new StringBuilder();
            for (Object o : last.getFeed()) {
                s.append(o instanceof i ? "A" : "c");
            }
            delivered.add(s.toString());
        }
    };

    @Before
    public void setUp() {
        com.bytedance.sdk.dp.proguard.aq.b.setPositions(3, 6, 4);
        com.bytedance.sdk.dp.proguard.i.e.setDelay(200);
        // Ads are ready by default, so requests deliver on the first idle;
        // holdsCardsUntilFirstAdLoadsOrTimeout sets 0 to observe the wait.
        com.bytedance.sdk.dp.proguard.i.d.setReady(CODE, 9);
        com.bytedance.sdk.dp.proguard.d.a.setPageSize(5);
        com.bytedance.sdk.dp.proguard.d.a.setFail(0);
        DPWidgetVideoCardParams params = new DPWidgetVideoCardParams();
        params.mVideoCardAdCodeId = CODE;
        params.mListener = new DPWidgetVideoCardParams.Listener() {
            @Override
            public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
                events.add("fail " + code + " " + msg + " " + (map == null ? null : map.keySet()));
            }

            @Override
            public void onDPRequestSuccess(List<Map<String, Object>> list) {
                StringBuilder s = new StringBuilder("success ");
                for (Map<String, Object> map : list) {
                    s.append(map.get("title")).append(',');
                }
                events.add(s.toString());
            }
        };
        params.mAdListener = new DPWidgetVideoCardParams.AdListener() {
            @Override
            public void onDPAdFillFail(Map<String, Object> map) {
                events.add("fill " + map.get("ad_id") + " " + map.get("ad_first_pos")
                        + map.get("ad_follow_sep") + map.get("ad_follow_pos"));
            }
        };
        presenter = new VideoCardPresenter();
        presenter.setParams(params);
        com.bytedance.sdk.dp.proguard.i.b slot = new com.bytedance.sdk.dp.proguard.i.b(CODE);
        presenter.setAdSlots(slot, slot);
    }

    /**
     * Fresh objects on every call, so setUnavailable on one page's item affects no other page.
     */
    private static List<h> cards(int n) {
        List<h> list = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            list.add(new h(k, "t" + k, "", ""));
        }
        return list;
    }

    @Test
    public void placesFirstFollowAndSeparatedAdsAcrossPages() {
        presenter.requestCards(callback, 0);
        ShadowLooper.idleMainLooper();
        // every card of the response is reported, each in its own map
        StringBuilder titles = new StringBuilder("success ");
        for (Object o : last.getFeed()) {
            if (o instanceof h) {
                titles.append(((h) o).O()).append(',');
            }
        }
        // The single success event lists O() of each h in the delivered feed, in feed order,
        // matching the listener's "title" values.
        assertEquals(List.of(titles.toString()), events);

        List<h> page = cards(6);
        page.get(0).setUnavailable(true); // left out and not counted
        presenter.showCards(page, callback, 0, null);
        presenter.showCards(cards(7), callback, 0, null);
        presenter.requestCards(callback, 0); // a refresh starts over
        ShadowLooper.idleMainLooper();
        // Entries are counted across pages, with first 3, follow 4 and separation 6. Page one puts
        // its ad at entry 3. Page two's five available cards start at entry 7 = 3 + 4, the follow
        // ad. Page three's seven cards get ads at entries 13 and 19, each 6 after the last. The
        // refresh counts from entry 1 again.
        assertEquals(List.of("ccAccc", "Accccc", "AcccccAcc", "ccAccc"), delivered);
        // and brings other cards than the first request
        assertEquals(2, events.size());
        // showCards adds no listener event, so the two events are the success reports of the two
        // requests.
        assertNotEquals(events.get(0), events.get(1));
    }

    @Test
    public void holdsCardsUntilFirstAdLoadsOrTimeout() {
        com.bytedance.sdk.dp.proguard.i.d.setReady(CODE, 0);
        presenter.requestCards(callback, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(delivered.isEmpty());
        // timeout = the configured wait + 500 ms
        ShadowLooper.idleMainLooper(699, MILLISECONDS);
        assertTrue(delivered.isEmpty());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        // The timed-out feed has no ads at all, since none was ready.
        assertEquals(List.of("ccccc"), delivered);
        // first ad, follow ad and separation failed: a fill failure each
        assertEquals(Collections.nCopies(3, "fill card_ad 364"), events.subList(1, events.size()));

        // delivered is cleared but events is kept, so the checks below count only the new
        // delivery.
        delivered.clear();
        presenter.requestCards(callback, 0);
        ShadowLooper.idleMainLooper();
        // An event for another code id must not release the held cards.
        com.bytedance.sdk.dp.proguard.bz.b.a().post(new a("other"));
        ShadowLooper.idleMainLooper();
        assertTrue(delivered.isEmpty());
        // an ad loaded for the params' code id delivers at once (one ad ready: the first)
        com.bytedance.sdk.dp.proguard.bz.b.a().post(new a(CODE));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("ccAccc"), delivered);
    }

    @Test
    public void aRunningRequestDeliversToTheLatestCaller() {
        List<String> first = new ArrayList<>(delivered);
        presenter.requestCards(new IDPWidgetFactory.Callback() {
            @Override
            public void onError(int code, String msg) {
                first.add(msg);
            }

            @Override
            public void onSuccess(Object data) {
                first.add("first");
            }
        }, 0);
        // The second call arrives before the looper runs. Only its callback is used, and the first
        // callback receives neither success nor error.
        presenter.requestCards(callback, 7);
        ShadowLooper.idleMainLooper();
        assertTrue(first.isEmpty());
        assertEquals(List.of("ccAccc"), delivered);
    }

    @Test
    public void requestsWithoutParams() {
        presenter.setParams(null);
        presenter.requestCards(callback, 0);
        ShadowLooper.idleMainLooper();
        // Without params there are no listeners to call, yet the feed and its ad are still
        // delivered.
        assertEquals(List.of("ccAccc"), delivered);
    }

    @Test
    public void reportsRequestFailures() {
        com.bytedance.sdk.dp.proguard.d.a.setFail(-1);
        presenter.requestCards(callback, 0);
        ShadowLooper.idleMainLooper();
        com.bytedance.sdk.dp.proguard.d.a.setFail(0);
        // Page size 0 produces an empty response, which is reported as error -3.
        com.bytedance.sdk.dp.proguard.d.a.setPageSize(0);
        presenter.requestCards(callback, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("-1 " + b.a(-1), "-3 " + b.a(-3)), delivered);
        // The -1 failure passes a map holding only req_id to onDPRequestFail, and the -3 case
        // passes null. Both messages come from b.a.
        assertEquals(List.of("fail -1 " + b.a(-1) + " [req_id]", "fail -3 " + b.a(-3) + " null"),
                events);
    }
}
