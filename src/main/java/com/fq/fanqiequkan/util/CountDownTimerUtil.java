/*
 * Keeps one CountDownTimer in a lazily made singleton. startTimerHMS first cancels any running
 * timer, shows the full time at once, then updates the TextView on each tick and calls the
 * listener at the end. stopTimer cancels and drops the timer, and a cancelled timer never reaches
 * onFinish.
 */
package com.fq.fanqiequkan.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * One shared countdown; starting a new one stops the previous one.
 */
public class CountDownTimerUtil {
    private static CountDownTimerUtil instance;
    private CountDownTimer timer;

    public static CountDownTimerUtil getInstance() {
        if (instance == null) {
            instance = new CountDownTimerUtil();
        }
        return instance;
    }

    /**
     * Shows the time left as "HH:MM:SS" every second, e.g. 3723000 ms as "01:02:03", and calls the
     * listener when it reaches zero.
     */
    public void startTimerHMS(TextView textView, long millis, CountDownListener listener) {
        stopTimer();
        // Set before start so the view shows the right time at once, instead of only after the
        // first tick.
        textView.setText(formatHMS(millis));
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(formatHMS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                textView.setText(formatHMS(0));
                listener.countDownFinish();
            }
        }.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static String formatHMS(long millis) {
        // Rounded up, so a tick at 59998 ms still reads as a full minute.
        long s = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    public interface CountDownListener {
        void countDownFinish();
    }
}
