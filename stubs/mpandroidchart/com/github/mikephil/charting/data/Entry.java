/* Stand-in for MPAndroidChart 3.1 (com.github.PhilJay:MPAndroidChart, JitPack only, not served):
 * one data point, x and y plus an optional payload. Also takes the older (value, x-index) form that
 * the app's own chart code uses. Written from the callers. */
package com.github.mikephil.charting.data;

import java.io.Serializable;

public class Entry implements Serializable {

    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    /** Older form: the value first, then the whole-number x index it stands at. */
    public Entry(float val, int xIndex) {
        this(xIndex, val);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
