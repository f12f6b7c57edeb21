/* Stand-in for MPAndroidChart 3.1 (not served): the slices of a pie and where their values go.
 * Written from the callers. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    PieDataSet.ValuePosition getYValuePosition();

    int getValueLineColor();
}
