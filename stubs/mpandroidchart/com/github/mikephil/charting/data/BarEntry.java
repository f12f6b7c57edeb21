/* Stand-in for MPAndroidChart 3.1 (not served): one bar, at x with height y. Written from the
 * callers. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
