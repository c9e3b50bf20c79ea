/** Stand-in for the short-drama SDK (com.bytedance.sdk.djx, not served by any registry): plain widgets over /backend/dramas.json. */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDrawListener {
    public void onDJXVideoPlay(Map<String, Object> extraMap) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> extraMapList) {
    }
}
