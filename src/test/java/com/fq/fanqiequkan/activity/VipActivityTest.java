/*
 * Exercises the membership purchase screen by reading its view fields directly. Each option's
 * countdown start is kept in SPUtils under "payCountDown" plus the option name, so later opens
 * resume it. A horizontal demo gallery plays one demo after another. Paying through Alipay
 * requires the agreement to be ticked, and the outcome is read from a "resultInfo:" line the
 * activity logs under the tag VipActivity. A first back press shows a discounted leave offer
 * instead of closing.
 */
package com.fq.fanqiequkan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.activity.main.MainActivity;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest extends TestSupport {

    /**
     * Builds a fresh activity through create, start and resume; every call gives a new instance
     * that reads the countdown starts stored by earlier ones.
     */
    private static VipActivity open() {
        return Robolectric.buildActivity(VipActivity.class).setup().get();
    }

    /**
     * Index i counts laid-out children, not adapter positions; all three options are on screen in
     * these tests, so the two coincide.
     */
    private static void tapOption(VipActivity a, int i) {
        a.mRvVipContent.getChildAt(i).performClick();
    }

    /**
     * Returns the resource id the checkbox drawable was created from, which is how the ticked and
     * unticked icons are told apart.
     */
    private static int agreeIcon(VipActivity a) {
        return shadowOf(a.mIvSelect.getDrawable()).getCreatedFromResId();
    }

    /** Waits until Alipay's answer has been handled and returns its logged line. */
    private static String payAnswer() {
        // A one-slot array lets the lambda hand the matching line out of the polling loop.
        String[] line = {null};
        waitFor(() -> {
            ShadowLog.getLogsForTag("VipActivity").stream().filter(l -> l.msg.startsWith("resultInfo:"))
                    .findFirst().ifPresent(l -> line[0] = l.msg);
            return line[0] != null;
        });
        // Clearing the log means the next call waits for a new answer instead of finding this one
        // again.
        ShadowLog.clear();
        return line[0];
    }

    /**
     * Joins the three fields exactly as shown, with no padding added here, so zero hours reads as
     * a single 0.
     */
    private static String leaveTime(Dialog offer) {
        return ((TextView) offer.findViewById(R.id.tv_time_hour)).getText() + ":"
                + ((TextView) offer.findViewById(R.id.tv_time_minute)).getText() + ":"
                + ((TextView) offer.findViewById(R.id.tv_time_second)).getText();
    }

    private static String started(VipActivity a) {
        // getNextStartedActivity returns null when nothing was started, so this throws a
        // NullPointerException rather than returning a name.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void optionsTheirCountdownsAndTheAgreementLink() {
        launchOnce();
        VipActivity a = open();
        assertEquals(3, a.mRvVipContent.getChildCount());
        // The part above the pay bar scrolls: at its end the options lie above the bar.
        ScrollView scroll = (ScrollView) a.mRvVipContent.getParent().getParent();
        // The largest scroll offset is content height minus viewport height, which puts the view
        // at its bottom end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        int[] options = new int[2], pay = new int[2];
        a.mRvVipContent.getLocationOnScreen(options);
        a.mClPay.getLocationOnScreen(pay);
        // The bottom edge of the options list must not pass the top edge of the pay bar.
        assertTrue(options[1] + a.mRvVipContent.getHeight() <= pay[1]);
        assertTrue(a.mRvVipContent.getChildAt(0).isSelected());
        assertEquals("6.9", a.mTvPrice.getText().toString());
        assertEquals("00:30:00", a.mTvCountDown.getText().toString());
        tapOption(a, 1);
        assertEquals("19.9", a.mTvPrice.getText().toString());
        assertEquals("01:00:00", a.mTvCountDown.getText().toString());
        // After a further 20 ms on the test clock, the tapped option must still be the selected
        // one.
        advance(20);
        assertTrue(a.mRvVipContent.getChildAt(1).isSelected());
        assertFalse(a.mRvVipContent.getChildAt(0).isSelected());

        clickLink(a.mTvPayPrivacy, 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://static.cdn.example/membership-service.html", web.getStringExtra(SpMsg.URL));

        // Each option keeps its start for later visits: as if the week offer (30 min) was first
        // seen 40 minutes ago and the month one (60 min) 10 seconds short of an hour ago.
        shiftStart("week", 40 * 60000);
        shiftStart("month", 3600000 - 10000);
        VipActivity again = open();
        // Option 0, the week offer, is preselected, and its 30 minutes ran out 10 minutes ago, so
        // no countdown shows.
        assertEquals(View.GONE, again.mClCountDow.getVisibility());
        tapOption(again, 1);
        assertEquals(View.VISIBLE, again.mClCountDow.getVisibility());
        // At most 10 s of the month countdown remain; the pattern accepts 00:00:00 to 00:00:10 to
        // allow for clock ticks between the shift and this read.
        assertTrue(again.mTvCountDown.getText().toString().matches("00:00:(0\\d|10)"));
        // Once those 10 s pass, the countdown reaches zero and its row hides.
        advance(10000);
        assertEquals(View.GONE, again.mClCountDow.getVisibility());
        tapOption(again, 2);
        assertEquals("128", again.mTvPrice.getText().toString());
        assertEquals(View.GONE, again.mClCountDow.getVisibility());
    }

    /**
     * Moves an option's stored start back by millis. The check first asserts that the start was
     * written within the last minute, so the shift is measured from the open just done.
     */
    private static void shiftStart(String option, long millis) {
        long start = SPUtils.get("payCountDown" + option, 0L);
        assertTrue(Math.abs(System.currentTimeMillis() - start) < 60000);
        SPUtils.put("payCountDown" + option, start - millis);
    }

    @Test
    public void demosPlayOneAfterAnother_aFailureIsOnlyLogged() {
        launchOnce();
        VipActivity a = open();
        assertEquals(3, a.vipDramaAdapter.getItemCount());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) a.mRvDrama.getLayoutManager()).getOrientation());
        assertTrue(a.mRvDrama.getOnFlingListener() instanceof PagerSnapHelper);
        assertEquals(View.VISIBLE, a.mRvDrama.getChildAt(0).findViewById(R.id.iv_cover).getVisibility());
        // The config's demos have no video file: playing fails and only logs.
        advance(600);
        assertTrue(ShadowLog.getLogsForTag("VipActivity").stream().anyMatch(l -> l.msg.equals("playVideo Exception")));
        assertEquals(View.VISIBLE, a.mIvMid.getVisibility());

        // Playable demos of 1 s that take 0.1 s to prepare: each one's cover hides while it plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Uri.parse("")), new ShadowMediaPlayer.MediaInfo(1000, 100));
        VipActivity b = open();
        advance(550);
        // At 550 ms preparation is still pending, so the cover shows; 100 ms later playback has
        // begun and the cover is gone.
        assertEquals(View.VISIBLE, b.mIvMid.getVisibility());
        advance(100);
        assertEquals(View.GONE, b.mIvMid.getVisibility());
        // Each 1000 ms demo ends, indexVideo steps to i, and the next demo's cover shows again for
        // its 100 ms of preparation.
        for (int i = 1; i <= 3; i++) {
            advance(1000);
            assertEquals(i, b.indexVideo);
            assertEquals(View.VISIBLE, b.mIvMid.getVisibility());
            advance(100);
            assertEquals(View.GONE, b.mIvMid.getVisibility());
        }
        // past the third demo, the gallery coming to rest plays the middle demo again
        b.mRvDrama.smoothScrollToPosition(1);
        // Ticks the clock 10 ms at a time until the smooth scroll settles, because reaching the
        // idle state is what starts the replay.
        do {
            advance(10);
        } while (b.mRvDrama.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(View.VISIBLE, b.mIvMid.getVisibility());
        advance(100);
        assertEquals(View.GONE, b.mIvMid.getVisibility());
    }

    @Test
    public void payingNeedsTheAgreement_onlyAPaidAnswerMakesAMember() {
        launchOnce();
        VipActivity a = open();
        a.mClPay.performClick();
        // With the agreement unticked, paying only toasts and the icon stays unticked.
        assertEquals("请阅读并同意《会员服务协议》后继续开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_vip_privacy_unselect, agreeIcon(a));
        a.mIvSelect.performClick();
        assertEquals(R.mipmap.ic_vip_privacy_select, agreeIcon(a));

        // The Alipay stand-in answers unpaid: nothing changes.
        ShadowToast.reset();
        tapOption(a, 1);
        a.mClPay.performClick();
        assertTrue(payAnswer().endsWith("resultStatus:6001"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(dialog());
        assertFalse(SPUtils.getUserInfo().isMember());

        // With status 9000 set, the logged order for option 1 carries total_amount 19.9 and
        // goods_num 30, and the stored user becomes a member.
        PayTask.answerForTest("9000");
        a.mClPay.performClick();
        String paid = payAnswer();
        assertTrue(paid, paid.contains("total_amount=19.9&") && paid.contains("goods_num=30&") && paid.endsWith("resultStatus:9000"));
        assertTrue(SPUtils.getUserInfo().isMember());
        // Confirming the success dialog opens MainActivity and finishes this screen.
        dialog().findViewById(R.id.dialogCertain).performClick();
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());

        // Tapping again withdraws the agreement.
        VipActivity b = open();
        // Two taps on a fresh screen: the first ticks the box and the second unticks it.
        b.mIvSelect.performClick();
        b.mIvSelect.performClick();
        assertEquals(R.mipmap.ic_vip_privacy_unselect, agreeIcon(b));
        ShadowToast.reset();
        b.mClPay.performClick();
        assertEquals("请阅读并同意《会员服务协议》后继续开通会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstBackOffersTheLeaveOption_itsButtonOrdersIt_closeLeaves() {
        launchOnce();
        VipActivity a = open();
        // The first back press shows the offer dialog and starts no activity.
        a.onBackPressed();
        Dialog offer = dialog();
        assertTrue(offer.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        TextView original = offer.findViewById(R.id.tv_original_price);
        assertEquals("9.9", ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("原价:29.9", original.getText().toString());
        // The original price is struck through, and the saving shown is 29.9 minus 9.9, which is
        // 20.0.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("运气爆棚！现在买，立省20.0元", ((TextView) offer.findViewById(R.id.tv_second_title)).getText().toString());
        // 2 min 2.5 s later: 0 h 57 min and 57 s (give or take a tick) are left.
        advance(122500);
        // The shown time is also used as the failure message, so a mismatch reports what was
        // displayed.
        assertTrue(leaveTime(offer), leaveTime(offer).matches("0:57:5[6-8]"));

        PayTask.answerForTest("9000");
        // Paying from the offer orders at 9.9; on 9000 the offer closes, the success dialog shows,
        // and a later back press goes to MainActivity.
        offer.findViewById(R.id.tv_leave_pay).performClick();
        String paid = payAnswer();
        assertTrue(paid, paid.contains("total_amount=9.9&") && paid.endsWith("resultStatus:9000"));
        assertFalse(offer.isShowing());
        assertTrue(dialog().isShowing());
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(a));

        // Unpaid: the close button leaves.
        VipActivity b = open();
        b.onBackPressed();
        // Unpaid, closing the offer leaves straight to MainActivity and finishes the screen.
        dialog().findViewById(R.id.iv_close).performClick();
        assertEquals(MainActivity.class.getName(), started(b));
        assertTrue(b.isFinishing());
    }
}
