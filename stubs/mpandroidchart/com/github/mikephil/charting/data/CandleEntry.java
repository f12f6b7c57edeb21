/* Stand-in for MPAndroidChart 3.1 (not served): a candle point; the app's marker reads its high.
 * Written from the callers. */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private float high;

    public CandleEntry(float x, float high, float low, float open, float close) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
