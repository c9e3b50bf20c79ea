/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): answers with a plain placeholder ad. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * An express feed ad whose view is a text "广告", 100dp high, on a light background.
 */
public class TTFeedAd {

    private final Context context;
    private MediationExpressRenderListener renderListener;
    private TextView view;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public MediationNativeManager getMediationManager() {
        return () -> true;
    }

    /**
     * The placeholder has no dislike button, so the callback is never called.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Posts render success, then show.
     */
    public void render() {
        MediationExpressRenderListener listener = renderListener;
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(getAdView(), -1, 100, true);
                listener.onAdShow();
            }
        });
    }

    public View getAdView() {
        if (view == null) {
            view = new TextView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (100 * context.getResources().getDisplayMetrics().density)));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFFEEEEEE);
            view.setTextColor(0xFF333333);
            view.setTextSize(18);
            view.setText("广告");
        }
        return view;
    }
}
