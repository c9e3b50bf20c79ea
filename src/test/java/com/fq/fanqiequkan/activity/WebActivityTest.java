package com.fq.fanqiequkan.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.mvp.base.SpMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends TestSupport {

    private static WebActivity open(String url) {
        // The URL travels under SpMsg.URL, the same extra the membership screen sets when it opens
        // the agreement.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(SpMsg.URL, url);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String loaded(WebActivity activity) {
        // This is the last URL handed to the WebView, as recorded by the Robolectric shadow.
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void showsThePage_backCloses() {
        WebActivity activity = open("https://example.com/privacy.html");
        assertEquals("https://example.com/privacy.html", loaded(activity));
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aUrlWithoutSchemeStillLoads() {
        assertEquals("https://www.baidu.com", loaded(open("www.baidu.com")));
    }
}
