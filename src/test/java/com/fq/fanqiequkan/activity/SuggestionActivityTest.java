/*
 * Drives the feedback screen under Robolectric after launchOnce has run: it fills the phone and
 * message fields, taps commit, waits for the activity to finish and checks the toast. It then
 * reads the server object's private feedback list through reflection to confirm what was posted,
 * so the assertions depend on the field name "feedback" and on this post being the first entry.
 */
package com.fq.fanqiequkan.activity;

import android.widget.EditText;

import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.util.GetParamUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest extends TestSupport {

    @Test
    public void feedbackIsPostedAndTheFormCloses() throws Exception {
        launchOnce();
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(" 13800000000 ");
        ((EditText) activity.findViewById(R.id.et_message)).setText("希望多更新古装剧");
        activity.findViewById(R.id.tv_commit).performClick();
        // Finishing is the signal that the post has completed, so the toast and stored-entry
        // checks below only hold once this wait returns.
        waitFor(activity::isFinishing);
        assertEquals("已收到反馈", ShadowToast.getTextOfLatestToast());
        // What the backend stored, for the device that the stored user belongs to.
        Field field = server.getClass().getDeclaredField("feedback");
        field.setAccessible(true);
        // Only entry 0 is read, so any earlier feedback held by the same server would make these
        // checks compare the wrong post.
        Map<String, String> entry = ((List<Map<String, String>>) field.get(server)).get(0);
        assertEquals("13800000000", entry.get("phone"));
        assertEquals("希望多更新古装剧", entry.get("msg"));
        assertEquals(GetParamUtil.getDeviceId(), entry.get("deviceId"));
    }
}
