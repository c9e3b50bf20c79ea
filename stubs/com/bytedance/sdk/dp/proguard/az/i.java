/** Stand-in for the content SDK (com.bytedance.sdk.dp, not served by any registry): an ad placeholder in the card feed. */
package com.bytedance.sdk.dp.proguard.az;

public class i {
}
