/*
 * Empty LinearLayout subclass that only forwards its Context to the superclass.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

public class EventMapOverlayView extends LinearLayout {

    public EventMapOverlayView(Context context) {
        super(context);
    }
}
