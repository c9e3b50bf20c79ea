package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for the SmartRefreshLayout library (not served by any registry): the view shown above
 * the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {
    View getView();

    /** Called with false while the content is being pulled and true once the refresh runs. */
    void setRefreshing(boolean refreshing);
}
