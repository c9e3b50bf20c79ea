/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): answers with a plain placeholder ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
