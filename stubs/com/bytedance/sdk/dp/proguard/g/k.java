/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a video-card response (its cards and request id). */
package com.bytedance.sdk.dp.proguard.g;

import com.bytedance.sdk.dp.proguard.az.h;

import java.util.List;

public class k {
    private final String reqId;
    private final List<h> items;

    public k(String reqId, List<h> items) {
        this.reqId = reqId;
        this.items = items;
    }

    public List<h> c() {
        return items;
    }

    /** req_id */
    public String j() {
        return reqId;
    }
}
