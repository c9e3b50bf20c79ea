/*
 * Runs the app from its launcher activity against a locally started backend for a fixed span of
 * main-looper time, following each activity that the current one starts. The loop alternates a
 * short real sleep with a 100 ms clock advance. Afterwards the root is the showing dialog if there
 * is one, otherwise the last activity's decor view. Its texts are printed and its drawing is saved
 * as a PNG.
 */
package com.fq.fanqiequkan;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fq.fanqiequkan.mvp.base.BaseUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (see README): Robolectric is the host that runs the app here. It starts
 * the backend stand-in, launches the manifest's launcher activity under MvpApplication, lets it run
 * (following the screens it starts) for -Dseconds (default 8), then prints the screen it reached
 * with its texts and saves a screenshot to target/screen.png. Its name does not end in Test, so
 * the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ValueAnimator.setDurationScale(0);
        BackendServer server = BackendServer.start(Integer.getInteger("port", 0));
        // Set before the first activity is built, so every request the app makes goes to this
        // server.
        BaseUrl.DOMAIN_URL = "http://localhost:" + server.getPort();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Ten 100 ms advances per requested second: the default of 8 gives 80 steps and 8 s of
        // looper time.
        for (int step = 0; step < Integer.getInteger("seconds", 8) * 10; step++) {
            if (intent != null) {
                // On the first step this is the launcher intent, and later the intent the previous
                // activity started. Each one is built fresh and becomes the current activity.
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            }
            // Real time for replies arriving from other threads, which the clock advance alone
            // does not wait for.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Null when nothing new was started, so the next step keeps the same activity.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may return a dismissed dialog, hence the isShowing check.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (root != activity.getWindow().getDecorView() ? " with a dialog" : ""));
        printTexts(root);
        // createBitmap rejects a zero size, so a root that was never laid out still gets a 1x1
        // bitmap. The white fill keeps transparent areas white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped; otherwise texts print depth first, in child
        // order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
