/* Stand-in for MPAndroidChart 3.0.x/3.1 (not served): the older value-label interface, which the
 * app's own formatters implement; a chart calls it for each value label it draws. Written from the
 * callers. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
