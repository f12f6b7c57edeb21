/* Stand-in for SmartRefreshLayout 1.1 (not served): the refresh layout as its listeners see it.
 * Implemented by SmartRefreshLayout. Written from the callers. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends the running load-more and marks that there is no more data to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
