/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the video-card widget's settings and listeners. */
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public class DPWidgetVideoCardParams {
    public Listener mListener;
    public AdListener mAdListener;
    public String mVideoCardAdCodeId;
    public String mScene;

    /** Request events of the widget; override what you need. */
    public abstract static class Listener {
        public void onDPRequestStart(Map<String, Object> map) {
        }

        public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
        }

        public void onDPRequestSuccess(List<Map<String, Object>> list) {
        }
    }

    /** Ad events of the widget. */
    public abstract static class AdListener {
        public void onDPAdFillFail(Map<String, Object> map) {
        }
    }
}
