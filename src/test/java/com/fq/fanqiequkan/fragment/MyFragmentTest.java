/*
 * Tests, under Robolectric, the "my" tab of MainActivity. The VIP and common panels must follow
 * the stored user's member flag, and the flag must be re-read when the activity resumes. The
 * greeting and each row must start the expected screen. myTab stores a non-member user in SPUtils,
 * builds MainActivity and selects the tab. my finds the MyFragment view among the activity's
 * fragments, and shadowOf reads back each intent a click started.
 */
package com.fq.fanqiequkan.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.AboutActivity;
import com.fq.fanqiequkan.activity.SettingActivity;
import com.fq.fanqiequkan.activity.SuggestionActivity;
import com.fq.fanqiequkan.activity.VipActivity;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends TestSupport {

    /**
     * Only the member flag varies; the id, userName "小番茄", status 1 and expiredTime 2030-01-01 are
     * fixed, and the later assertions quote the name and date.
     */
    private static void storeUser(boolean member) {
        SPUtils.put("UserInfo", "{\"id\":\"7\",\"userName\":\"小番茄\",\"status\":1,\"member\":" + member
                + ",\"expiredTime\":\"2030-01-01\"}");
    }

    /** A non-member's main screen on its "我的" tab (the third of the backend's tab config). */
    private static ActivityController<MainActivity> myTab() {
        // Both steps run before the activity is built, so it and its fragments see this state from
        // their first lifecycle callbacks.
        launchOnce();
        storeUser(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Index 2 is the third tab, counting from zero.
        controller.get().changeUI(2);
        return controller;
    }

    private static View my(MainActivity activity) {
        // Scans every fragment, so the lookup does not depend on the order in which the tabs'
        // fragments were added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no MyFragment");
    }

    @Test
    public void panelFollowsMembershipAndRefreshesOnReturn() {
        ActivityController<MainActivity> controller = myTab();
        View view = my(controller.get());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_common).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.cl_vip).getVisibility());

        // The view fetched before pausing is checked again after resume, so the fragment must
        // update that same view when it resumes, without being recreated.
        controller.pause();
        storeUser(true);
        controller.resume();
        assertEquals(View.GONE, view.findViewById(R.id.cl_common).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.cl_vip).getVisibility());
        assertEquals("您的会员将于2030-01-01过期", ((TextView) view.findViewById(R.id.tv_vip_content)).getText().toString());
    }

    @Test
    public void greetingAndRowsOpenTheirScreens() {
        MainActivity activity = myTab().get();
        View view = my(activity);
        // Only the ending is checked: a full-width comma followed by the stored userName.
        assertTrue(((TextView) view.findViewById(R.id.tv_title)).getText().toString().endsWith("，小番茄"));
        // rows and screens are parallel arrays, so rows[i] must start screens[i]; both buy-VIP
        // rows lead to VipActivity.
        int[] rows = {R.id.tv_buy_vip, R.id.tv_buy_vip_continue, R.id.ll_suggestion, R.id.ll_us, R.id.ll_setting};
        Class<?>[] screens = {VipActivity.class, VipActivity.class, SuggestionActivity.class, AboutActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            view.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched to
            // its own start. A row that starts nothing yields null here and fails on getComponent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
