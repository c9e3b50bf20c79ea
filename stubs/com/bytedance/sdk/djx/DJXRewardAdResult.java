/** Stand-in for the short-drama SDK (com.bytedance.sdk.djx, not served by any registry): plain widgets over /backend/dramas.json. */
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {

    final boolean verify;

    public DJXRewardAdResult(boolean verify, Map<String, Object> extra) {
        this.verify = verify;
    }
}
