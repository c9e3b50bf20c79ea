/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the delivered card list. */
package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.proguard.az.h;

import java.util.List;

public class d {
    private final List<Object> feed;

    public d(List<h> items, List<Object> feed, DPWidgetVideoCardParams params, int position,
             com.bytedance.sdk.dp.proguard.i.b slot, String sceneName,
             com.bytedance.sdk.dp.proguard.ab.d.a config) {
        this.feed = feed;
    }

    /** The cards with ad placeholders (az.i) between them. */
    public List<Object> getFeed() {
        return feed;
    }
}
