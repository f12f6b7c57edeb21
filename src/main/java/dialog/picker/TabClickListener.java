/*
 * Click handler for one tab of a PagerSlidingTabStrip, fixed to a single position; it reads the
 * strip's pager, tab container and reselect listener directly.
 */
package dialog.picker;

import android.view.View;

import com.rk.android.library.ui.view.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {

  public final int position;
  public final PagerSlidingTabStrip strip;

  public TabClickListener(PagerSlidingTabStrip strip, int position) {
    this.strip = strip;
    this.position = position;
  }

  @Override public void onClick(View v) {
    if (strip.pager.getCurrentItem() != position) {
      // The old tab is deselected before the pager moves, while getCurrentItem still returns the
      // previous page.
      strip.deselectTab(strip.tabsContainer.getChildAt(strip.pager.getCurrentItem()));
      strip.pager.setCurrentItem(position);
    } else {
      // Clicking the current tab notifies the reselect listener, if any
      PagerSlidingTabStrip.OnTabReselectedListener listener = strip.tabReselectedListener;
      if (listener != null) {
        listener.onTabReselected(position);
      }
    }
  }
}
