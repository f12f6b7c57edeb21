/* Stand-in for MPAndroidChart 3.1 (not served): what a line chart offers to helpers working out
 * axis positions. Written from the callers. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();

    float getYChartMax();

    float getYChartMin();
}
