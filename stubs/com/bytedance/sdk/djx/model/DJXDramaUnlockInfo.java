/** Stand-in for the short-drama SDK (com.bytedance.sdk.djx, not served by any registry): plain widgets over /backend/dramas.json. */
package com.bytedance.sdk.djx.model;

/**
 * The stand-in unlocks exactly the episode whose unlock flow is running, so the fields are not kept.
 */
public class DJXDramaUnlockInfo {
    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock,
                              Object extra, boolean escapeUnlockTip) {
    }
}
