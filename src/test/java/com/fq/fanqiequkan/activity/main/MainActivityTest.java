/*
 * Covers the main screen, whose bottom bar is built from the feature config cached in SPUtils
 * under FeatureBean. That value is a JSON object of features, and each feature's value field is
 * itself a JSON string; editConfig rewrites one such string so the next activity built reads the
 * change. start builds the activity and drains the main looper so fragment transactions finish
 * before pages are inspected. The tests cover one page per tab, switching by tap, default tabs
 * without config, the recommend feed, and the two-press back exit.
 */
package com.fq.fanqiequkan.activity.main;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.fragment.MainFragment;
import com.fq.fanqiequkan.fragment.MainRecommendFragment;
import com.fq.fanqiequkan.fragment.MyFragment;
import com.fq.fanqiequkan.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The back rule reads System.currentTimeMillis, which follows the test clock only in
// instrumented classes.
@Config(instrumentedPackages = "com.fq.fanqiequkan.activity.main")
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {

    /** Rewrites the value of one feature of the cached config (launchOnce first). */
    public static void editConfig(String code, Consumer<JsonObject> change) {
        // With nothing cached, the empty default does not parse to an object and this call throws,
        // hence launchOnce first.
        JsonObject bean = JsonParser.parseString(SPUtils.get("FeatureBean", "")).getAsJsonObject();
        JsonObject feature = bean.getAsJsonObject(code);
        // The inner value is a string holding JSON, so it is parsed separately, changed in place
        // by the consumer, and written back as a string.
        JsonObject value = JsonParser.parseString(feature.get("value").getAsString()).getAsJsonObject();
        change.accept(value);
        feature.addProperty("value", value.toString());
        // Tests build a new activity after editing, because only one built later reads the
        // rewritten config.
        SPUtils.put("FeatureBean", bean.toString());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work such as fragment commits and posted tasks, so the pages
        // exist when the test looks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The one page on show. */
    public static Fragment page(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails if a second fragment is visible; the method returns null when none is.
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    private static TextView tab(MainActivity activity, int i) {
        // The holder must already be laid out; an unbound position gives null and a
        // NullPointerException here.
        return activity.rvbottom.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_tab);
    }

    /** Taps entry i of the bottom bar and returns the page then on show. */
    private static Fragment tap(MainActivity activity, int i) {
        activity.rvbottom.findViewHolderForAdapterPosition(i).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return page(activity);
    }

    @Test
    public void onePagePerConfiguredTab_aTapOnTheBarSwitches() {
        launchOnce();
        MainActivity activity = start();
        assertEquals(3, activity.rvbottom.getAdapter().getItemCount());
        assertEquals("推荐", tab(activity, 1).getText().toString());
        Fragment home = page(activity);
        assertTrue(home instanceof MainFragment);
        assertTrue(tab(activity, 0).isSelected());

        assertTrue(tap(activity, 1) instanceof MainRecommendFragment);
        assertTrue(tab(activity, 1).isSelected());
        assertFalse(tab(activity, 0).isSelected());
        assertTrue(tap(activity, 2) instanceof MyFragment);
        // Home comes back as it was left: the same page, its list with one banner row only.
        RecyclerView.Adapter<?> featured = ((RecyclerView) home.getView().findViewById(R.id.rv_drama)).getAdapter();
        assertEquals(home, tap(activity, 0));
        int banners = 0;
        for (int i = 0; i < featured.getItemCount(); i++) {
            // View type 2 marks a banner row; returning to home must not add a second one.
            banners += featured.getItemViewType(i) == 2 ? 1 : 0;
        }
        assertEquals(1, banners);
    }

    @Test
    public void recommendFeedShowsThePlayingDrama_nextOpensItWithTheEpisodeChooser() throws Exception {
        launchOnce();
        MainActivity activity = start();
        View feed = tap(activity, 1).getView();
        TextView title = feed.findViewById(R.id.tv_title);
        // The feed fills in asynchronously, so the title is polled until it has text.
        waitFor(() -> title.length() > 0);
        assertEquals("都市神医归来", title.getText().toString());
        assertEquals("隐居多年的神医重返都市，一手医术搅动满城风云。", ((TextView) feed.findViewById(R.id.tv_desc)).getText().toString());
        ((ViewGroup) feed.findViewById(R.id.fl_container)).getChildAt(0).performClick();
        waitFor(() -> title.getText().toString().equals("长安小医女"));

        feed.findViewById(R.id.tv_next).performClick();
        next(activity);
        waitFor(() -> shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
        PopupWindow chooser = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        assertEquals("长安小医女", ((TextView) chooser.getContentView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void withoutConfigHomeAndMy_namesOrPlaceholders_oneTabNoBar() {
        launchOnce();
        // The cached config is kept aside to restore later, then blanked so the screen falls back
        // to its two default tabs.
        String config = SPUtils.get("FeatureBean", "");
        SPUtils.put("FeatureBean", "");
        MainActivity activity = start();
        assertEquals(2, activity.rvbottom.getAdapter().getItemCount());
        assertEquals("首页", tab(activity, 0).getText().toString());
        assertEquals("我的", tab(activity, 1).getText().toString());
        assertTrue(tap(activity, 1) instanceof MyFragment);

        SPUtils.put("FeatureBean", config);
        // A tab with an empty name still shows the default home name, while the live tab keeps its
        // configured name.
        editConfig("launchConfig", v -> v.add("tabConfig", JsonParser.parseString(
                "[{\"tag\":\"main\",\"name\":\"\"},{\"tag\":\"live\",\"name\":\"直播\"}]")));
        activity = start();
        assertEquals("首页", tab(activity, 0).getText().toString());
        assertEquals("直播", tab(activity, 1).getText().toString());

        // A config with a single tab hides the bar and shows that tab's page directly.
        editConfig("launchConfig", v -> v.add("tabConfig", JsonParser.parseString("[{\"tag\":\"recommend\"}]")));
        activity = start();
        assertEquals(View.GONE, activity.rvbottom.getVisibility());
        assertTrue(page(activity) instanceof MainRecommendFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        launchOnce();
        MainActivity activity = start();
        // Moving the clock 5 s ahead puts the first press more than two seconds after the clock's
        // start.
        advance(5000);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出番茄趣看", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2.5 s later falls outside the two-second window, so this press again only toasts.
        advance(2500);
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出番茄趣看", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 1.5 s after the previous press falls inside the window, so the activity finishes.
        advance(1500);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
