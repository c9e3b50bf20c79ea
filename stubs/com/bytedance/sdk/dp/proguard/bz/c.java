/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a bus listener. */
package com.bytedance.sdk.dp.proguard.bz;

public abstract class c {
    public abstract void a(a event);
}
