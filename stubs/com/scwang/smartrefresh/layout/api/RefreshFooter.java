package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for the SmartRefreshLayout library (not served by any registry): a load-more footer.
 * Footer loading is not part of the stand-in (callers keep it off), so this only marks the type.
 */
public interface RefreshFooter {
}
