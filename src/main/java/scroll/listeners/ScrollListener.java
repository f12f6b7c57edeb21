/*
 * Callback contract for scroll offset changes, scroll state changes and a clear-scroll
 * notification.
 */
package scroll.listeners;

import com.rk.android.dongchangfu.ui.view.observablescrollview.ScrollState;

public interface ScrollListener {

  void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

  void onScrollStateChanged(ScrollState scrollState);

  void onClearScroll();
}
