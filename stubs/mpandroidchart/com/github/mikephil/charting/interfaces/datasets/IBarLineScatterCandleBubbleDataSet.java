/* Stand-in for MPAndroidChart 3.1 (not served): data sets drawn on x/y axes. Written from the
 * callers. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {
}
