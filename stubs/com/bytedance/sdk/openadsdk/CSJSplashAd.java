/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): answers with a plain placeholder ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The splash view is a full-size text on a solid colour. Once attached it reports show, counts
 * down 3 s and closes (reason 2); a tap closes at once (click, then close with reason 1). It
 * closes only once.
 */
public class CSJSplashAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private TextView view;
    private int left = 3;
    private boolean shown, closed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (--left > 0) {
                view.setText("广告 · 点击跳过 " + left);
                handler.postDelayed(this, 1000);
            } else {
                close(2);
            }
        }
    };

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The SDK returns the rendered ad creative here; this stub builds a full-size TextView with a
     * countdown once, then returns the same view on later calls.
     */
    public View getSplashView() {
        if (view == null) {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFF3F51B5);
            view.setTextColor(Color.WHITE);
            view.setTextSize(22);
            view.setText("广告 · 点击跳过 " + left);
            view.setOnClickListener(v -> {
                if (!closed && listener != null) {
                    listener.onSplashAdClick(this);
                }
                close(1);
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        listener.onSplashAdShow(CSJSplashAd.this);
                    }
                    shown = true;
                    if (!closed) {
                        handler.postDelayed(tick, 1000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching stops the countdown, and reattaching resumes it from the count
                    // left; show is reported only on the first attach.
                    handler.removeCallbacks(tick);
                }
            });
        }
        return view;
    }

    private void close(int reason) {
        if (closed) {
            return;
        }
        closed = true;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onSplashAdClose(this, reason);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
