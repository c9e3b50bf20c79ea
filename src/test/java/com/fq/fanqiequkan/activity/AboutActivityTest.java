/*
 * Opens AboutActivity with and without a cached config, then checks the WebActivity URLs its rows
 * start and the toast shown by the update row.
 */
package com.fq.fanqiequkan.activity;

import android.content.Intent;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.mvp.base.SpMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest extends TestSupport {

    private static String open(AboutActivity activity, int row) {
        activity.findViewById(row).performClick();
        // Taking the started intent removes it from the queue, so consecutive open calls each see
        // the launch from their own row.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra(SpMsg.URL);
    }

    @Test
    public void rowsOpenTheConfiguredPages_checkUpdateToasts() {
        // launchOnce caches the config, and the agreement and privacy rows read their URLs from
        // it.
        launchOnce();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("https://example.com/agreement.html", open(activity, R.id.ll_agreement));
        assertEquals("https://example.com/privacy.html", open(activity, R.id.ll_privacy));
        activity.findViewById(R.id.ll_check_update).performClick();
        assertEquals("已是最新版本!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutACachedConfigTheFallbackIsOpened() {
        // No launchOnce here, and Robolectric gives each test fresh preferences, so nothing is
        // cached and both rows open the fallback address.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("www.baidu.com", open(activity, R.id.ll_agreement));
        assertEquals("www.baidu.com", open(activity, R.id.ll_privacy));
    }
}
