/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): the base of bus events. */
package com.bytedance.sdk.dp.proguard.bz;

public class a {
}
