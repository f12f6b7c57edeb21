/* Stand-in for MPAndroidChart 3.1 (not served): the chart's drawing area, handed to value
 * formatters. Written from the callers. */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
