package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the SmartRefreshLayout library (not served by any registry): a pull-to-refresh
 * container.
 */
public interface RefreshLayout {
    /**
     * In the library these setters and finishRefresh return the RefreshLayout for chaining; here
     * they return nothing.
     */
    void setRefreshHeader(RefreshHeader header);

    void setRefreshFooter(RefreshFooter footer);

    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh as if pulled: shows the header and calls the listener. */
    void autoRefresh();

    void finishRefresh();

    void finishRefresh(int delayMs);
}
