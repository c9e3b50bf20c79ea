/** Stand-in for the short-drama SDK (com.bytedance.sdk.djx, not served by any registry): plain widgets over /backend/dramas.json. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    /**
     * Stops the widget: no events are reported afterwards.
     */
    void destroy();

    void setCurrentDramaIndex(int index);
}
