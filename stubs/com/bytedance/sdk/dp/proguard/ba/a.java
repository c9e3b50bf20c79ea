/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the "ad loaded" bus event. */
package com.bytedance.sdk.dp.proguard.ba;

public class a extends com.bytedance.sdk.dp.proguard.bz.a {
    private final String codeId;

    public a(String codeId) {
        this.codeId = codeId;
    }

    /** ad code id */
    public String b() {
        return codeId;
    }
}
