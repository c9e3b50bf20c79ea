/** Stand-in for the short-drama SDK (com.bytedance.sdk.djx, not served by any registry): plain widgets over /backend/dramas.json. */
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Of these callbacks the stub widgets call only onDJXVideoPlay and onDJXRequestFail, while the
 * real SDK also reports pauses, completions, page changes and the other events as they happen.
 */
public abstract class IDJXDramaListener {
    public void onDJXSeekTo(int success, long newSeekTo) {
    }

    public void onDJXPageChange(int index, Map<String, Object> extraMap) {
    }

    public void onDJXVideoPlay(Map<String, Object> extraMap) {
    }

    public void onDJXVideoPause(Map<String, Object> extraMap) {
    }

    public void onDJXVideoContinue(Map<String, Object> extraMap) {
    }

    public void onDJXVideoCompletion(Map<String, Object> extraMap) {
    }

    public void onDJXVideoOver(Map<String, Object> extraMap) {
    }

    public void onDJXClose() {
    }

    public void onDJXRequestStart(Map<String, Object> extraMap) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> extraMap) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> extraMapList) {
    }

    public void onDramaSwitch(Map<String, Object> extraMap) {
    }

    public void onDramaGalleryShow(Map<String, Object> extraMap) {
    }

    public void onDramaGalleryClick(Map<String, Object> extraMap) {
    }

    public void onRewardDialogShow(Map<String, Object> extraMap) {
    }

    public void onUnlockDialogAction(String action, Map<String, Object> extraMap) {
    }

    public void onDurationChange(long time) {
    }

    public View createCustomView(ViewGroup rootView, Map<String, Object> extraMap) {
        return null;
    }
}
