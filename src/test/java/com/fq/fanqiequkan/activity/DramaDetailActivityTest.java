/*
 * Drives the drama detail screen under Robolectric against the test backend. Each test opens it
 * through open, with a SelectedDramaBean in the intent. It plays episodes by clicking the drama
 * SDK's widget fragment and works the episode chooser and the membership pay popup, which the
 * activity keeps in its choicePop and vipPayPop fields. Results are read back from views. The
 * helpers idle the main looper after acting, because the screen posts its updates rather than
 * applying them inside the click. Membership lives in stored user info, so member() must run
 * before open for the screen to see it.
 */
package com.fq.fanqiequkan.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.djx.DJXSdk;
import com.fq.fanqiequkan.R;
import com.fq.fanqiequkan.TestSupport;
import com.fq.fanqiequkan.entry.SelectedDramaBean;
import com.fq.fanqiequkan.entry.UserInfoBean;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.JsonUtil;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// instrumented, so the screen's System.currentTimeMillis follows the test clock
@Config(instrumentedPackages = "com.fq.fanqiequkan.activity.DramaDetailActivity")
@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest extends TestSupport {
    /**
     * Controller of the screen opened most recently, kept so a test can destroy that screen before
     * opening a second one in the same test.
     */
    private ActivityController<DramaDetailActivity> last;

    /** Opens the drama as the lists do (ids and totals from stubs/backend/dramas.json). */
    private DramaDetailActivity open(String id, int total, int status, boolean choice) {
        // Only the id, total and status change what the tests check. The title set here is not
        // what the screen shows: the first test expects a different title for id 1005.
        SelectedDramaBean drama = new SelectedDramaBean();
        drama.setPlayletId(id);
        drama.setTitle("t" + id);
        drama.setCoverImage("");
        drama.setTotal(total);
        drama.setStatus(status);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class)
                .putExtra("dramaData", drama).putExtra("showChoiceView", choice);
        // setup takes the activity through create, start and resume. The looper idle after it lets
        // posted work, such as the first episode label, settle before the caller reads views.
        last = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return last.get();
    }

    /**
     * Rewrites the stored user info as JSON with the member flag set, under the key that
     * SPUtils.getUserInfo reads back. Screens opened afterwards then treat the user as a member.
     */
    private static void member() {
        UserInfoBean user = SPUtils.getUserInfo();
        user.setMember(true);
        SPUtils.put("UserInfo", JsonUtil.parseObjectToJson(user));
    }

    private static String text(DramaDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the widget: the drama SDK plays the next episode. */
    private static void playOn(DramaDetailActivity a) {
        // The click goes to the view of the fragment inside fl_container. The looper idle after it
        // lets the episode label update.
        a.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean widgetShown(DramaDetailActivity a) {
        // False once the screen has swapped the widget out, which happens when a locked episode is
        // picked from the chooser.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof DJXSdk.WidgetFragment;
    }

    private static boolean payShown(DramaDetailActivity a) {
        // The field stays null until the pay popup is first built, hence the null check before
        // isShowing.
        return a.vipPayPop != null && a.vipPayPop.isShowing();
    }

    /** Taps the row of a popup's list at the position. */
    private static void tapRow(RecyclerView list, int position) {
        // The first idle lets the list lay out, because findViewHolderForAdapterPosition returns
        // null for rows not yet bound. The second idle lets the tap's posted effects run.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openingPlaysTheDramaAndShowsEachEpisode() {
        launchOnce();
        // This open uses status 1; the later open of 1001 uses status 0 and shows the other status
        // text. So the status label follows the status value in the intent.
        DramaDetailActivity a = open("1005", 45, 1, false);
        assertTrue(widgetShown(a));
        assertEquals("选集·全45集", text(a, R.id.tv_drama_info));
        assertEquals("重返十八岁", text(a, R.id.tv_title));
        assertEquals("第1集", text(a, R.id.tv_episode));
        assertEquals("未完结", text(a, R.id.tv_status));
        // The cover image stays hidden while the widget is playing.
        assertEquals(View.GONE, a.findViewById(R.id.iv_cover).getVisibility());
        playOn(a);
        // One tap on the widget moves the episode label from 1 to 2.
        assertEquals("第2集", text(a, R.id.tv_episode));
        assertEquals("已完结", text(open("1001", 60, 0, false), R.id.tv_status));
    }

    @Test
    public void nonMemberIsStoppedPastTheFreeEpisodes_memberPlaysOn() {
        launchOnce();
        DramaDetailActivity a = open("1005", 45, 1, false);
        // Two taps move from episode 1 to 3. The third tap is refused: the label stays at 3 and
        // the pay popup shows instead.
        playOn(a);
        playOn(a);
        // freeNumber is 3 in config.json: episode 3 still plays, episode 4 asks for membership
        assertEquals("第3集", text(a, R.id.tv_episode));
        assertFalse(payShown(a));
        playOn(a);
        assertTrue(payShown(a));
        assertEquals("第3集", text(a, R.id.tv_episode));
        // The first screen is destroyed before the member run, so its popup and controller do not
        // mix with the second screen's.
        last.destroy();

        member();
        // Same drama as a member: three taps now reach episode 4 with no pay popup.
        DramaDetailActivity m = open("1005", 45, 1, false);
        playOn(m);
        playOn(m);
        playOn(m);
        assertEquals("第4集", text(m, R.id.tv_episode));
        assertFalse(payShown(m));
        // a member's chooser shows the later episodes as open
        m.findViewById(R.id.cl_choice).performClick();
        RecyclerView grid = m.choicePop.getContentView().findViewById(R.id.rv_content);
        ShadowLooper.idleMainLooper();
        // Position 4 is episode 5. For a non-member a locked row's lock is selected; here it is
        // not.
        assertFalse(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cl_clock).isSelected());
    }

    @Test
    public void episodeChooserTabsMarksAndTaps() {
        launchOnce();
        // Passing true for showChoiceView makes the chooser popup show as soon as the screen
        // opens.
        DramaDetailActivity a = open("1005", 45, 1, true);
        PopupWindow choice = a.choicePop;
        assertTrue(choice.isShowing());
        View pop = choice.getContentView();
        RecyclerView tabs = pop.findViewById(R.id.rv_title);
        RecyclerView grid = pop.findViewById(R.id.rv_content);
        ShadowLooper.idleMainLooper();
        // 45 episodes split into tabs of up to 30. The first grid has 30 rows, and the second tab
        // reads 31-45 and has 15 rows.
        assertEquals(2, tabs.getAdapter().getItemCount());
        assertEquals("31-45", ((TextView) tabs.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        assertEquals(30, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // Grid positions are zero-based, so position 0 is episode 1, the one playing, and it
        // carries the play icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.voice_play_icon).getVisibility());
        // Positions 0 to 2 are the three free episodes, with the lock hidden. Position 3 (episode
        // 4) shows the lock in its selected state.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_clock).getVisibility());
        View fourth = grid.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.cl_clock).getVisibility());
        assertTrue(fourth.findViewById(R.id.cl_clock).isSelected());

        // Picking the second tab selects it and refills the same grid with episodes 31 to 45.
        tapRow(tabs, 1);
        assertTrue(tabs.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals("31", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        tapRow(tabs, 0);
        // Back on the first tab, tapping position 1 plays episode 2 and closes the chooser.
        tapRow(grid, 1);
        assertFalse(choice.isShowing());
        assertEquals("第2集", text(a, R.id.tv_episode));

        // reopened from the 选集 bar, the grid marks the episode now playing
        a.findViewById(R.id.cl_choice).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.voice_play_icon).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.voice_play_icon).getVisibility());
        // Position 4 is episode 5, past the free ones. The widget is removed, the cover shows in
        // its place and the pay popup opens.
        tapRow(grid, 4);
        assertFalse(widgetShown(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_cover).getVisibility());
        assertTrue(payShown(a));

        // with the pay popup closed: another locked episode asks again, a free one plays again
        a.vipPayPop.dismiss();
        a.findViewById(R.id.cl_choice).performClick();
        tapRow(grid, 5);
        assertTrue(payShown(a));
        a.vipPayPop.dismiss();
        a.findViewById(R.id.cl_choice).performClick();
        // Position 2 is episode 3, still free, so the widget comes back, the cover hides and the
        // label reads episode 3.
        tapRow(grid, 2);
        assertTrue(widgetShown(a));
        assertEquals(View.GONE, a.findViewById(R.id.iv_cover).getVisibility());
        assertEquals("第3集", text(a, R.id.tv_episode));
    }

    @Test
    public void payPopupOptionsCountdownAgreementAndPaying() {
        launchOnce();
        DramaDetailActivity a = open("1005", 45, 1, false);
        // Position 9 is episode 10, which is locked for a non-member, so this opens the pay popup.
        View pop = choose(a, 9);
        RecyclerView options = pop.findViewById(R.id.rv_vip_content);
        ShadowLooper.idleMainLooper();
        assertEquals(3, options.getAdapter().getItemCount());
        // There are three membership options with the first preselected; its price and a
        // thirty-minute countdown fill the pay button and the timer.
        assertTrue(options.findViewHolderForAdapterPosition(0).itemView.isSelected());
        TextView price = pop.findViewById(R.id.cl_pay).findViewById(R.id.tv_price);
        TextView countdown = pop.findViewById(R.id.tv_countdown);
        assertEquals("6.9", price.getText().toString());
        assertEquals("00:30:00", countdown.getText().toString());
        // Moving the test clock one minute takes the countdown from 00:30:00 to 00:29:00. This
        // relies on the screen reading the instrumented clock.
        advance(60000);
        assertEquals("00:29:00", countdown.getText().toString());
        // The third option shows its own price and hides the whole countdown block.
        tapRow(options, 2);
        assertEquals("128", price.getText().toString());
        assertEquals(View.GONE, pop.findViewById(R.id.cl_countdown).getVisibility());
        // The new screen resumes at 00:29:00 rather than restarting at 00:30:00, so the
        // countdown's start is kept beyond the destroyed screen.
        last.destroy();
        // a later opening goes on with the first option's countdown
        a = open("1005", 45, 1, false);
        pop = choose(a, 9);
        assertEquals("00:29:00", ((TextView) pop.findViewById(R.id.tv_countdown)).getText().toString());

        TextView privacy = pop.findViewById(R.id.tv_pay_privacy);
        // Exactly one clickable span covers characters 13 to 14 of the agreement text. Clicking
        // the first link opens WebActivity with the address passed under SpMsg.URL.
        assertEquals(1, ((Spanned) privacy.getText()).getSpans(13, 14, ClickableSpan.class).length);
        clickLink(privacy, 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("www.baidu.com", web.getStringExtra(SpMsg.URL));

        View pay = pop.findViewById(R.id.cl_pay);
        ImageView agree = pop.findViewById(R.id.iv_select);
        // Paying before the agreement icon is tapped only shows a toast. Tapping the icon swaps
        // its image to the selected mipmap.
        pay.performClick();
        assertEquals("请阅读并同意《会员服务协议》后继续开通会员", ShadowToast.getTextOfLatestToast());
        agree.performClick();
        assertEquals(R.mipmap.ic_vip_privacy_select, shadowOf(agree.getDrawable()).getCreatedFromResId());
        pay.performClick();
        // With no answer set, the payment logs resultStatus 6001 and leaves the user a non-member
        // with the popup still up.
        waitFor(() -> logged("resultStatus:6001"));
        assertFalse(SPUtils.getUserInfo().isMember());
        assertTrue(payShown(a));

        // The next payment gets the answer set here. It makes the user a member, logs the order
        // with the first option's amount, closes the popup, restores the widget and plays the
        // chosen episode 10.
        PayTask.answerForTest("9000");
        pay.performClick();
        waitFor(() -> SPUtils.getUserInfo().isMember());
        assertTrue(logged("total_amount=6.9&subject=%E5%91%A8%E5%8D%A1"));
        assertFalse(payShown(a));
        assertTrue(widgetShown(a));
        assertEquals(View.GONE, a.findViewById(R.id.iv_cover).getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals("第10集", text(a, R.id.tv_episode));
    }

    private static boolean logged(String part) {
        // Searches Robolectric's captured log for the screen's tag. Callers poll it with waitFor
        // because the payment result comes in later than the click.
        return ShadowLog.getLogsForTag("DramaDetailActivity").stream().anyMatch(l -> l.msg.contains(part));
    }

    /** Picks the episode at the position in the chooser; returns the pay popup's view. */
    private static View choose(DramaDetailActivity a, int position) {
        // Opens the chooser from the episode bar and taps the grid row. The caller must pass a
        // locked position, since vipPayPop is read without a null check.
        a.findViewById(R.id.cl_choice).performClick();
        tapRow(a.choicePop.getContentView().findViewById(R.id.rv_content), position);
        return a.vipPayPop.getContentView();
    }
}
