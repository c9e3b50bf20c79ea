/*
 * Custom View that works out four bar heights from the current time on every onDraw. While
 * running, it schedules the next draw 80 ms later. stop() ends the loop because the next onDraw no
 * longer posts another one.
 */
package com.fq.fanqiequkan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * "Now playing" icon: four bars that rise and fall while started, and stand still once stopped.
 */
public class VoicePlayingIcon extends View {
    private static final int BARS = 4;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;

    public VoicePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF4646"));
    }

    public void start() {
        mRunning = true;
        invalidate();
    }

    public void stop() {
        mRunning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bars and three equal gaps make seven equal slots. Example: width 70 gives bars 10
        // wide, with left edges at 0, 20, 40 and 60.
        float barWidth = getWidth() / (2f * BARS - 1), h = getHeight();
        // t is the time in radians, one radian per 150 ms. When stopped, t is 0, so the bars
        // freeze at about 30%, 95%, 77% and 61% of the height.
        double t = mRunning ? SystemClock.uptimeMillis() / 150.0 : 0;
        for (int i = 0; i < BARS; i++) {
            // Each bar follows the same wave, shifted in phase, between 30% and 100% height.
            float barHeight = h * (0.3f + 0.7f * (float) Math.abs(Math.sin(t + i * 1.2)));
            float left = i * 2 * barWidth;
            canvas.drawRect(left, h - barHeight, left + barWidth, h, mPaint);
        }
        if (mRunning) {
            postInvalidateDelayed(80);
        }
    }
}
