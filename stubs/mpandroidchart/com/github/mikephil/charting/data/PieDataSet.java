/* Stand-in for MPAndroidChart 3.1 (not served): the slices of a pie, with where their value labels
 * go and the colour of the line leading out to them. Plain entries (the older form the app's own
 * code builds) are taken as slices with the entry's y as value. Written from the callers. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = Color.BLACK;

    public PieDataSet(List<? extends Entry> yVals, String label) {
        super(toSlices(yVals), label);
    }

    private static List<PieEntry> toSlices(List<? extends Entry> yVals) {
        List<PieEntry> slices = new ArrayList<>();
        if (yVals == null) {
            return slices;
        }
        for (Entry e : yVals) {
            if (e instanceof PieEntry) {
                slices.add((PieEntry) e);
            } else {
                PieEntry slice = new PieEntry(e.getY(), e.getData());
                slice.setX(e.getX());
                slices.add(slice);
            }
        }
        return slices;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    @Override
    public int getValueLineColor() {
        return valueLineColor;
    }
}
