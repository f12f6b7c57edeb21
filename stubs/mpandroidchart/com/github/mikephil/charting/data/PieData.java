/* Stand-in for MPAndroidChart 3.1 (not served): the one slice set of a pie chart; the older form
 * also takes the slice names, one per slice. Written from the callers. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    /** Older form: slice names by slice index, then the slices. */
    public PieData(List<String> xVals, IPieDataSet dataSet) {
        super(dataSet);
        this.xVals = xVals;
    }

    public IPieDataSet getDataSet() {
        return dataSets.get(0);
    }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        IPieDataSet set = getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }
}
