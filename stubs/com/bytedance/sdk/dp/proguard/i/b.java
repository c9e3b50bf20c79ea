/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): an ad slot. */
package com.bytedance.sdk.dp.proguard.i;

public class b {
    private final String codeId;

    public b(String codeId) {
        this.codeId = codeId;
    }

    /** ad code id */
    public String a() {
        return codeId;
    }
}
