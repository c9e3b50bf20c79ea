/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): answers with a plain placeholder ad. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
