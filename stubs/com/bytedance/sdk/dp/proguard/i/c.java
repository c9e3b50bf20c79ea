/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the ad reporter; a fill-fail report is written to the log. */
package com.bytedance.sdk.dp.proguard.i;

import com.bytedance.sdk.dp.utils.LG;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    /** Reports that no ad filled the slot at the feed index itemIndex. */
    public void a(b slot, int firstAdPos, int followAdSep, int followAdPos, int itemIndex) {
        LG.d("AdReport", "fill fail " + (slot == null ? null : slot.a()) + " first=" + firstAdPos
                + " sep=" + followAdSep + " follow=" + followAdPos + " index=" + itemIndex);
    }
}
