/* Stand-in for BubbleNavigation (gauravk, not served): told which navigation item was tapped. */
package com.gauravk.bubblenavigation.listener;

import android.view.View;

public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
