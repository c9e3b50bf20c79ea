/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): a widget config (a type only). */
package com.bytedance.sdk.dp.proguard.ab.d;

public class a {
}
