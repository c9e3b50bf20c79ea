/*
 * Checks that the log-off screen requires its agreement icon before confirming, and that
 * confirming closes every open screen. It also checks that the backend then treats the user as
 * logged off on the next splash. The main, settings and log-off screens are all built first so the
 * test can see each of them finish.
 */
package com.fq.fanqiequkan.activity;

import android.app.Dialog;
import android.widget.TextView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogOffActivityTest extends TestSupport {

    @Test
    public void confirmingAfterAgreeingLogsOffAndClosesEveryScreen() {
        launchOnce();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LogOffActivity activity = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        activity.findViewById(R.id.tv_log_off).performClick();
        // Without agreement the button only shows a toast and opens no dialog.
        assertEquals("申请注销需要阅读并同意上述《重要提示》", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        // The icon toggles: a second tap takes the agreement back.
        activity.findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.tv_log_off).performClick();
        assertNull(dialog());

        // The third tap leaves the agreement on, so the button now opens the confirm dialog.
        activity.findViewById(R.id.iv_select).performClick();
        activity.findViewById(R.id.tv_log_off).performClick();
        Dialog confirm = dialog();
        assertTrue(confirm.isShowing());
        assertFalse(main.isFinishing());
        confirm.findViewById(R.id.dialogCertain).performClick();
        // The log-off request goes to the backend, so the test waits for the success toast before
        // checking the screens.
        waitFor(() -> "申请注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing() && setting.isFinishing() && main.isFinishing());
        // The backend now answers the user as logged off: the next splash shows its log-off dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Comparing with confirm keeps the wait from passing on the earlier dialog before the
        // splash has opened its own.
        waitFor(() -> dialog() != confirm && dialog().isShowing());
        assertEquals("账号已注销，退出应用", ((TextView) dialog().findViewById(R.id.dialogCertain)).getText().toString());
    }
}
