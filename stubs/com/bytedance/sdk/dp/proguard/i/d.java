/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the ad cache: how many ads are ready per ad code id. */
package com.bytedance.sdk.dp.proguard.i;

import com.bytedance.sdk.dp.proguard.bz.c;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static final d INSTANCE = new d();
    private final Map<String, Integer> ready = new HashMap<>();

    /** Every ad-loaded event posted on bz.b adds one ready ad for its code id. */
    private d() {
        com.bytedance.sdk.dp.proguard.bz.b.a().a(new c() {
            @Override
            public void a(com.bytedance.sdk.dp.proguard.bz.a event) {
                if (event instanceof com.bytedance.sdk.dp.proguard.ba.a) {
                    String codeId = ((com.bytedance.sdk.dp.proguard.ba.a) event).b();
                    ready.put(codeId, ready.getOrDefault(codeId, 0) + 1);
                }
            }
        });
    }

    public static d a() {
        return INSTANCE;
    }

    /** Test/example hook: count ads are ready for codeId (0 = none), without an event. */
    public static void setReady(String codeId, int count) {
        INSTANCE.ready.put(codeId, count);
    }

    /** The slot key sent with a request. */
    public String a(b slot) {
        return slot == null ? "" : slot.a();
    }

    /** Whether the ad at position (0 = the first ad placed in one delivery) of the slot is ready. */
    public boolean a(b slot, int position) {
        return slot != null && ready.getOrDefault(slot.a(), 0) > position;
    }
}
