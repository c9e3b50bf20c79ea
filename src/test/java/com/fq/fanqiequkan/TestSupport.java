/*
 * JUnit base class: @Before starts a backend and sets BaseUrl.DOMAIN_URL, and @After stops it. The
 * static helpers drive Robolectric's main looper and activity queue, so tests can wait for network
 * replies, move timers forward and step from one started activity to the next.
 */
package com.fq.fanqiequkan;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fq.fanqiequkan.activity.SplashActivity;
import com.fq.fanqiequkan.mvp.base.BaseUrl;
import com.fq.fanqiequkan.mvp.base.SpMsg;
import com.fq.fanqiequkan.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh backend stand-in for every test and points the app at it, and helps tests wait
 * for replies that OkHttp delivers to the main looper.
 */
public abstract class TestSupport {
    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        // Animations end at once: the splash's progress animation would otherwise move the clock
        // on every frame.
        ValueAnimator.setDurationScale(0);
        server = BackendServer.start(0);
        BaseUrl.DOMAIN_URL = "http://localhost:" + server.getPort();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper's due work until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time because idling does not move the looper clock. Each
        // pass runs only the tasks already due, then sleeps 5 ms so replies from other threads can
        // be posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, e.g. for timers. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** A returning user's splash screen, run until it has cached the config and the user. */
    public static void launchOnce() {
        // Written before the splash is built so it takes the returning-user path. This must run
        // after startBackend, since the wait below needs the server's answers to be cached.
        SPUtils.put(SpMsg.FIRST_USE, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !SPUtils.get("FeatureBean", "").isEmpty() && SPUtils.getUserInfo() != null);
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call steps to the next
        // started activity. from must have started one, or intent is null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static Dialog dialog() {
        // The dialog made most recently, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The view's text must be Spanned; index counts the ClickableSpans found over the whole text.
     */
    public static void clickLink(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
    }
}
