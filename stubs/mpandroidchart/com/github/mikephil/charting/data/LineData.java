/* Stand-in for MPAndroidChart 3.1 (not served): the lines of a line chart; the older form also
 * takes the x labels, one per x index. Written from the callers. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends BarLineScatterCandleBubbleData<ILineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }

    /** Older form: x labels by x index, then the lines. */
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(dataSets);
        this.xVals = xVals;
    }
}
