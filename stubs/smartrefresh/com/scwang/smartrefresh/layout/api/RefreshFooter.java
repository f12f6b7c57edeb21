/* Stand-in for SmartRefreshLayout 1.1 (not served): a load-more footer that SmartRefreshLayout shows
 * below its content while loading. Written from the callers. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The footer's view. */
    View getView();

    /** Called by the layout when loading starts (true) or ends (false). */
    void onLoading(boolean loading);

    /** Whether the footer says that everything is loaded; returns true when it shows that. */
    boolean setNoMoreData(boolean noMoreData);
}
