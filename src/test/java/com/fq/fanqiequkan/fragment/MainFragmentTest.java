/*
 * Tests the home page fragment shown in MainActivity. It covers the cycling search hint and VIP
 * icon switch, the category tags kept in step with the ViewPager, the user status posted on start,
 * and the featured and category lists with banners, ads, paging, pull-to-refresh and detail
 * opening. home() builds a new MainActivity on every call and stores it and its controller in
 * fields, so started() and recreate() act on the most recent one. The row helpers drain the main
 * looper around each scroll so holders are bound, and scrollToEndUntil keeps reaching the last
 * row, which triggers page loads, until its condition holds.
 */
package com.fq.fanqiequkan.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.DramaDetailActivity;
import com.fq.fanqiequkan.activity.SearchActivity;
import com.fq.fanqiequkan.activity.VipActivity;
import com.fq.fanqiequkan.activity.WebActivity;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.activity.main.MainActivityTest;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.entry.SelectedDramaListBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.mvp.Contrant.SplashContract;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.MyFragmentAdapter;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.mvp.presenter.LogOffPresenter;
import com.fq.fanqiequkan.mvp.presenter.SplashPresenter;
import com.fq.fanqiequkan.util.GetParamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static com.fq.fanqiequkan.activity.main.MainActivityTest.editConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest extends TestSupport {

    /**
     * Replaced by each home() call; started() reads this activity's started intents.
     */
    private MainActivity activity;
    private ActivityController<MainActivity> controller;

    private MainFragment home() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        return (MainFragment) MainActivityTest.page(activity);
    }

    @SuppressWarnings("unchecked")
    private static <T> T page(MainFragment home, int i) {
        // The cast is unchecked, so a wrong expected type fails with a ClassCastException at the
        // caller's assignment.
        return (T) ((MyFragmentAdapter) home.viewPager.getAdapter()).getItem(i);
    }

    /**
     * The word last put in the hint. Robolectric's ViewAnimator shadow keeps its own displayed
     * index, so ViewSwitcher's stays 0 and every setText lands in child 1.
     */
    private static String hint(MainFragment home) {
        return ((TextView) home.mTvSearch.getChildAt(1)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Idling before and after the scroll applies pending adapter updates and binds the holder;
        // without that the lookup below can return null.
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end (which may load a page) until the condition holds. */
    private static void scrollToEndUntil(RecyclerView list, BooleanSupplier done) {
        waitFor(() -> {
            // Each poll re-reads the item count, so rows appended by a page load are reached on
            // the next pass.
            row(list, list.getAdapter().getItemCount() - 1);
            return done.getAsBoolean();
        });
    }

    private Intent started(Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String playletId(Intent detail) {
        return ((SelectedDramaBean) detail.getSerializableExtra("dramaData")).getPlayletId();
    }

    /** A finger dragging the list down by 300 px from its top. */
    private static void pull(View layout) {
        // All four events share one down time and sit 10 ms apart; y goes 10, 40, 310, 310, so the
        // drag covers 310 − 10 = 300 px at a fixed x of 50.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {10, 40, 310, 310};
        for (int i = 0; i < 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 50, ys[i], 0));
        }
    }

    /** Row types of the featured list: 2 banner, 0 drama, 1 ad. */
    private static String rows(SelectedDramaFragment featured) {
        // Item types are appended in order, so a banner, three dramas and an ad read as "20001".
        StringBuilder types = new StringBuilder();
        for (SelectedDramaListBean row : featured.selectedDramaAdapter.getData()) {
            types.append(row.getItemType());
        }
        return types.toString();
    }

    private static int statusOnServer() {
        // Asks the server for the stored user through SplashPresenter and polls until its success
        // callback has filled the slot.
        UserInfoBean[] user = {null};
        new SplashPresenter(new SplashContract.IV() {
            @Override
            public void GetDataSuccess(String data) {
            }

            @Override
            public void GetUserInfoSuccess(UserInfoBean data) {
                user[0] = data;
            }
        }).GetUserInfo(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryUserInfo", GetParamUtil.getUserInfo());
        waitFor(() -> user[0] != null);
        return user[0].getStatus();
    }

    @Test
    public void searchHintCyclesAndOpensSearch_vipIconBySwitch() {
        launchOnce();
        MainFragment home = home();
        // The hint starts on the first word and changes with the clock; the word showing at tap
        // time is passed to search as search_word.
        assertEquals("都市神医归来", hint(home));
        advance(3000);
        assertEquals("长安小医女", hint(home));
        advance(6000);
        assertEquals("都市神医归来", hint(home));
        home.clSearch.performClick();
        assertEquals("都市神医归来", started(SearchActivity.class).getStringExtra("search_word"));

        assertEquals(View.VISIBLE, home.mIvVip.getVisibility());
        home.mIvVip.performClick();
        started(VipActivity.class);
        // Only a home built after the edit is checked; with vipSwitch 0 it hides the icon.
        editConfig("homePage", v -> v.addProperty("vipSwitch", 0));
        assertEquals(View.GONE, home().mIvVip.getVisibility());
    }

    @Test
    public void categoryTagsAndPagerStayInStep() {
        launchOnce();
        MainFragment home = home();
        assertEquals(5, home.mRvTag.getAdapter().getItemCount());
        assertEquals("精选", ((TextView) row(home.mRvTag, 0)).getText().toString());
        assertEquals("古装", ((TextView) row(home.mRvTag, 2)).getText().toString());
        row(home.mRvTag, 2).performClick();
        // A tag tap moves the pager, and moving the pager below moves the selection back onto the
        // matching tag.
        assertEquals(2, home.viewPager.getCurrentItem());
        assertTrue(home.mainTagAdapter.getData().get(2).isSelect());
        assertFalse(home.mainTagAdapter.getData().get(0).isSelect());
        home.viewPager.setCurrentItem(4);
        assertTrue(home.mainTagAdapter.getData().get(4).isSelect());
        assertFalse(home.mainTagAdapter.getData().get(2).isSelect());
    }

    @Test
    public void startingHomePostsTheUserActive() {
        launchOnce();
        boolean[] done = {false};
        // A status update with argument 0 is posted and awaited, after which the server reports
        // -1; building home must then raise it to 1.
        new LogOffPresenter(msg -> done[0] = true).UpdateUserStatus(BaseUrl.DOMAIN_URL + "/iap/app/playlet/updateUserStatus", GetParamUtil.updateUserStatus("0"));
        waitFor(() -> done[0]);
        assertEquals(-1, statusOnServer());
        home();
        waitFor(() -> statusOnServer() == 1);
    }

    @Test
    public void featuredBannerGridHotPagingAndDetail() {
        launchOnce();
        // With tagLinks set, drama rows can show the tag icon checked below.
        editConfig("homePage", v -> v.addProperty("tagLinks", "hot.png"));
        SelectedDramaFragment featured = page(home(), 0);
        RecyclerView list = featured.mRvDrama;
        // Stripping banner (2) and ad (1) types leaves dramas only; 25 dramas means both pages
        // have loaded.
        scrollToEndUntil(list, () -> rows(featured).replaceAll("[12]", "").length() == 25);

        ViewGroup pages = (ViewGroup) ((ViewGroup) row(list, 0).findViewById(R.id.selected_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        assertEquals("https://example.com/event/1", started(WebActivity.class).getStringExtra(SpMsg.URL));

        // Rows 1 to 3 share a top, forming one grid line, and row 4 starts the next; only those
        // first three carry the tag icon.
        assertEquals(row(list, 1).getTop(), row(list, 3).getTop());
        assertTrue(row(list, 4).getTop() > row(list, 3).getTop());
        for (int i = 1; i <= 4; i++) {
            assertEquals(i <= 3 ? View.VISIBLE : View.GONE, row(list, i).findViewById(R.id.iv_tag).getVisibility());
        }
        row(list, 2).performClick();
        assertEquals("1002", playletId(started(DramaDetailActivity.class)));
    }

    @Test
    public void featuredAdsAtInsertAndInterval_pagingCountsDramasOnly_refreshRestarts() {
        launchOnce();
        editConfig("adConfig", v -> v.getAsJsonObject("homeAd").addProperty("insert", 2));
        editConfig("adConfig", v -> v.getAsJsonObject("homeAd").addProperty("interval", 1));
        SelectedDramaFragment featured = page(home(), 0);
        RecyclerView list = featured.mRvDrama;
        // Banner, then an ad row after every row of three dramas: 25 dramas over two pages.
        String all = "2" + "0001".repeat(8) + "0";
        // The expected string has one banner, eight ads and 8 × 3 + 1 = 25 dramas, 34 rows in all.
        scrollToEndUntil(list, () -> rows(featured).equals(all));

        // Row 0 is brought on screen so the list sits at its top when pulled.
        row(list, 0);
        pull(featured.mRefresh);
        // After refresh only the first page is back: 6 × 3 + 2 = 20 dramas and six ads, so a page
        // holds 20 dramas whatever the ads.
        waitFor(() -> rows(featured).equals("2" + "0001".repeat(6) + "00"));
        scrollToEndUntil(list, () -> rows(featured).equals(all));

        // a first ad past the end of the first page is left out
        editConfig("adConfig", v -> v.getAsJsonObject("homeAd").addProperty("insert", 8));
        SelectedDramaFragment shorter = page(home(), 0);
        waitFor(() -> rows(shorter).length() == 21);
        // An extra second gives any late insertion time to land before the row string is checked.
        advance(1000);
        // With the first ad at position 8, only a banner and 20 dramas remain.
        assertEquals("2" + "0".repeat(20), rows(shorter));
    }

    @Test
    public void categoryListShowsItsDramas_refreshes_opensDetail() {
        launchOnce();
        MainFragment home = home();
        row(home.mRvTag, 2).performClick();
        CommonDramaFragment category = page(home, 2);
        waitFor(() -> category.commonDramaAdapter.getData().size() == 6);
        for (SelectedDramaBean drama : category.commonDramaAdapter.getData()) {
            assertEquals("古装", drama.getCategoryName());
        }
        String first = category.commonDramaAdapter.getData().get(0).getPlayletId();
        pull(category.mRefresh);
        // Child 0 of the refresh layout is its header, visible while refreshing and gone once the
        // reload completes.
        assertEquals(View.VISIBLE, category.mRefresh.getChildAt(0).getVisibility());
        waitFor(() -> category.mRefresh.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(6, category.commonDramaAdapter.getData().size());
        row(category.mRvDrama, 0).performClick();
        assertEquals(first, playletId(started(DramaDetailActivity.class)));

        // recreated by the system (e.g. turned), the page lists its category again
        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainFragment again = (MainFragment) MainActivityTest.page(controller.get());
        CommonDramaFragment restored = (CommonDramaFragment) again.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + again.viewPager.getId() + ":2");
        waitFor(() -> !restored.commonDramaAdapter.getData().isEmpty());
        assertEquals(first, restored.commonDramaAdapter.getData().get(0).getPlayletId());
    }

    /**
     * A tap on a tag that the pager scrolls to. Robolectric draws no frames, so the scroll is
     * stepped here as a draw would: once to its end, once more to settle the pages.
     */
    private static void tapTag(MainFragment home, int position) {
        row(home.mRvTag, position).performClick();
        advance(1000);
        home.viewPager.computeScroll();
        home.viewPager.computeScroll();
    }

    @Test
    public void pagesKeepTheirListsWhenThePagerRebuildsThem() {
        launchOnce();
        MainFragment home = home();
        SelectedDramaFragment featured = page(home, 0);
        // Featured must hold at least one drama before switching away, so the rebuild below has a
        // list to keep.
        waitFor(() -> rows(featured).contains("0"));
        // Jumping to tag 4 and then 1 moves far enough from featured that the pager rebuilds its
        // view when tag 0 is tapped again.
        tapTag(home, 4);
        tapTag(home, 1);
        CommonDramaFragment category = page(home, 1);
        waitFor(() -> category.commonDramaAdapter.getData().size() == 7);
        tapTag(home, 0);
        ShadowLooper.idleMainLooper();
        // After the rebuild, exactly one banner row remains.
        assertEquals(1, rows(featured).replaceAll("[01]", "").length());
        pull(featured.mRefresh);
        waitFor(() -> featured.mRefresh.getChildAt(0).getVisibility() == View.GONE);
        Set<String> ids = new HashSet<>();
        for (SelectedDramaListBean row : featured.selectedDramaAdapter.getData()) {
            // Only drama rows, type 0, are checked; a refresh must leave each playlet id appearing
            // once.
            assertTrue(row.getItemType() != 0 || ids.add(row.getSelectedDramaBean().getPlayletId()));
        }
    }
}
