/*
 * Checks the launch screen: the first-use agreement dialog and its links, the config and user info
 * it stores, and the ad shown on later launches. It also checks where the screen goes next, the
 * user info retries driven by the loading timer, and that nothing starts once the screen has
 * finished. Timers run on the test clock through advance, and answers come from the backend in
 * server, so the tests poll with waitFor. After launchOnce the splash shows no agreement dialog,
 * as the second-launch test shows.
 */
package com.fq.fanqiequkan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.app.MvpApplication;
import com.fq.fanqiequkan.entry.FeatureListBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.httpUtil.HttpCallback;
import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.mvp.presenter.LogOffPresenter;
import com.fq.fanqiequkan.mvp.presenter.SplashPresenter;
import com.fq.fanqiequkan.util.GetParamUtil;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends TestSupport {

    @After
    public void fill() {
        TTAdSdk.setFillForTest(true);
    }

    private static SplashActivity launch() {
        // The launch intent comes from the package manager, so the manifest must make
        // SplashActivity the launcher, which the next line asserts.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchAgreementLinksAndAgree() throws Exception {
        SplashActivity activity = launch();
        assertTrue(activity.getApplication() instanceof MvpApplication);
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.dialogContent);
        // The dialog text holds two clickable spans; the first opens WebActivity with its address
        // under SpMsg.URL.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        clickLink(content, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("www.baidu.com", web.getStringExtra(SpMsg.URL));

        // Agreeing clears FIRST_USE and starts the requests that store the feature config and the
        // user info.
        dialog.findViewById(R.id.dialogCertain).performClick();
        assertFalse(SPUtils.get(SpMsg.FIRST_USE, true));
        waitFor(() -> !SPUtils.get("FeatureBean", "").isEmpty() && SPUtils.getUserInfo() != null);
        FeatureListBean bean = JsonUtil.createGson().fromJson(SPUtils.get("FeatureBean", ""), FeatureListBean.class);
        // The launch config value is itself a JSON string, so it is parsed a second time into
        // LaunchConfig.Data; it holds three tabs.
        FeatureListBean.LaunchConfig.Data data = JsonUtil.createGson().fromJson(bean.getLaunchConfig().getValue(), FeatureListBean.LaunchConfig.Data.class);
        assertEquals(3, data.getTabConfig().size());
        assertEquals(1, SPUtils.getUserInfo().getStatus());
    }

    @Test
    public void refusingTwiceCloses_agreeingAgainGoesOn() {
        SplashActivity activity = launch();
        // A first refusal shows a second dialog naming the privacy policy, and refusing that too
        // finishes the screen.
        dialog().findViewById(R.id.dialogCancel).performClick();
        Dialog again = dialog();
        assertTrue(((TextView) again.findViewById(R.id.dialogContent)).getText().toString().contains("《隐私政策》"));
        again.findViewById(R.id.dialogCancel).performClick();
        assertTrue(activity.isFinishing());

        // FIRST_USE is still set after the refusals, so a new launch asks again, and agreeing at
        // the second dialog clears it.
        launch();
        dialog().findViewById(R.id.dialogCancel).performClick();
        dialog().findViewById(R.id.dialogCertain).performClick();
        assertFalse(SPUtils.get(SpMsg.FIRST_USE, true));
    }

    @Test
    public void secondLaunchUsesCachedConfigAndLeavesThroughTheAd() throws Exception {
        launchOnce();
        SplashActivity activity = launch();
        assertFalse(dialog() != null && dialog().isShowing());
        TextView tips = activity.findViewById(R.id.tv_tips);
        assertEquals("精彩短剧马上就来！", tips.getText().toString());
        // Waiting for both the loaded ad and the user info reply fixes the starting point of the
        // timings below. At that point the tips view is the container's second child.
        waitFor(() -> activity.csjSplashAd != null && activity.getUserInfoSuccess);
        assertEquals(tips, activity.mSplashContainer.getChildAt(1));
        // After one second the tips text changes and the container drops to one child, with no
        // screen started yet. Three seconds later the screen has gone on to MainActivity.
        advance(1000);
        assertEquals("好剧正在路上，请稍候~", tips.getText().toString());
        assertEquals(1, activity.mSplashContainer.getChildCount());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
        advance(3000);
        assertTrue(next(activity) instanceof MainActivity);
    }

    @Test
    public void withoutAnAdTheSplashGoesToVip() throws Exception {
        // With no ad fill, the screen goes to VipActivity one second after the user info arrives.
        TTAdSdk.setFillForTest(false);
        launchOnce();
        SplashActivity activity = launch();
        waitFor(() -> activity.getUserInfoSuccess);
        advance(1000);
        assertTrue(next(activity) instanceof VipActivity);
    }

    @Test
    public void unansweredUserInfoIsAskedAgainWhenTheTimerRunsOut() {
        SPUtils.put(SpMsg.FIRST_USE, false);
        // The backend is stopped on a known port so the first user info request fails. Restarting
        // it on the same port lets the request that the timer repeats reach it.
        int port = server.getPort();
        server.stop();
        SplashActivity activity = launch();
        advance(1000);
        assertFalse(activity.getUserInfoSuccess);
        server = BackendServer.start(port);
        // Four more seconds let the loading timer run out and ask for the user info again.
        advance(4000);
        waitFor(() -> activity.getUserInfoSuccess);
    }

    @Test
    public void badSignIsReportedThroughOnFail() {
        launchOnce();
        Map<String, String> params = GetParamUtil.getUserInfo();
        // With a wrong sign the backend refuses the request, and HttpProxy reports it through
        // onFail with code 0003 rather than through onSuccess.
        params.put("sign", "0");
        String[] code = {null};
        HttpProxy.obtain().post(BaseUrl.DOMAIN_URL + "/iap/app/playlet/queryUserInfo", params, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccessMessage(String message) {
            }

            @Override
            public void onSuccess(UserInfoBean bean, int total) {
            }

            @Override
            public void onFail(String c, String message) {
                code[0] = c;
            }
        });
        waitFor(() -> code[0] != null);
        assertEquals("0003", code[0]);
    }

    @Test
    public void loggedOffUserGetsTheLogOffDialog() {
        launchOnce();
        boolean[] done = {false};
        // The status update is sent and waited for first. The splash's user info answer then
        // already reports the log-off, which opens the dialog.
        new LogOffPresenter(msg -> done[0] = true).UpdateUserStatus(BaseUrl.DOMAIN_URL + "/iap/app/playlet/updateUserStatus", GetParamUtil.updateUserStatus("0"));
        waitFor(() -> done[0]);
        SplashActivity activity = launch();
        waitFor(() -> dialog() != null && dialog().isShowing());
        int[] asks = {0};
        // The presenter is swapped after the dialog shows, so every later user info request is
        // counted.
        activity.mPresenter = new SplashPresenter(activity) {
            @Override
            public void GetUserInfo(String url, Map<String, String> params) {
                asks[0]++;
                super.GetUserInfo(url, params);
            }
        };
        // maxLoadingTime is in seconds, so twice that plus one second covers two full timer runs.
        // With the dialog up, none of them asks for the user info again.
        advance(2 * activity.maxLoadingTime * 1000L + 1000);
        dialog().findViewById(R.id.dialogCertain).performClick();
        assertTrue(activity.isFinishing());
        advance(2 * activity.maxLoadingTime * 1000L + 1000);
        assertEquals(0, asks[0]);
        // Only the log-off dialog was ever shown, so no retry opened another one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void splashLeftWithBackStartsNothingAfterwards() {
        SPUtils.put(SpMsg.FIRST_USE, false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        waitFor(() -> activity.csjSplashAd != null && activity.getUserInfoSuccess);
        // Back finishes the screen. Even after it is destroyed and two full timer runs pass, no
        // activity starts and the splash container keeps both children.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        advance(2 * activity.maxLoadingTime * 1000L + 1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, activity.mSplashContainer.getChildCount());
    }
}
