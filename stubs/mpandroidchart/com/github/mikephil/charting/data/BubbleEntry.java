/* Stand-in for MPAndroidChart 3.1 (not served): a bubble point with its size; the app's own
 * data-set interfaces name it as a type. Written from the callers. */
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {

    private float size;

    public BubbleEntry(float x, float y, float size) {
        super(x, y);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
