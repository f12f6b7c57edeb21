/* Stand-in for MPAndroidChart 3.1 (not served): the app's own code names only the scatter shapes
 * (ScatterChart.ScatterShape, as a data-set property type); no scatter chart is shown. Written from
 * the callers. */
package com.github.mikephil.charting.charts;

public final class ScatterChart {

    public enum ScatterShape {
        SQUARE,
        CIRCLE
    }

    private ScatterChart() {
    }
}
