/* Stand-in for MPAndroidChart 3.1 (not served): an axis: its range (from the data or set by hand),
 * where its labels fall and how they are worded (the value formatter is called for each label the
 * chart draws), grid lines and limit lines. Written from the callers. */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean centerAxisLabels;
    private DashPathEffect gridDashPathEffect;
    private boolean drawLimitLinesBehindData;
    protected List<LimitLine> limitLines = new ArrayList<>();
    private boolean customAxisMin;
    private boolean customAxisMax;
    protected float axisMinimum;
    protected float axisMaximum;
    private float[] entries = new float[0];
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.##");

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Extra room added above/below the data, as fractions of the data range (y axes only). */
    protected float spaceAbove() {
        return 0f;
    }

    protected float spaceBelow() {
        return 0f;
    }

    /** Sets the range from the data (where not set by hand) and works out the label positions. */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (max - min == 0f) {
            if (!customAxisMax) max += 1f;
            if (!customAxisMin) min -= 1f;
        }
        float range = Math.abs(max - min);
        if (!customAxisMin) min -= range * spaceBelow();
        if (!customAxisMax) max += range * spaceAbove();
        axisMinimum = min;
        axisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        float range = axisMaximum - axisMinimum;
        int count = labelCount;
        if (range <= 0f || count < 2) {
            entries = new float[]{axisMinimum};
            return;
        }
        if (forceLabels) {
            entries = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                entries[i] = axisMinimum + i * step;
            }
            return;
        }
        double interval = range / count;
        // rounded up to one significant digit, then to the granularity; a first digit above 5
        // becomes the next power of ten
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        interval = Math.ceil(interval / magnitude - 1e-9) * magnitude;
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if (interval / magnitude > 5) {
            interval = 10 * magnitude;
        }
        double first = Math.ceil(axisMinimum / interval) * interval;
        List<Float> list = new ArrayList<>();
        for (double v = first; v <= axisMaximum + interval * 1e-6 && list.size() < 100; v += interval) {
            list.add(v == 0 ? 0f : (float) v);
        }
        if (centerAxisLabels) {
            List<Float> centred = new ArrayList<>();
            for (Float v : list) {
                float c = (float) (v + interval / 2);
                if (c <= axisMaximum) centred.add(c);
            }
            list = centred;
        }
        entries = new float[list.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = list.get(i);
        }
    }

    /** Label positions, in axis values. */
    public float[] getEntries() {
        return entries;
    }

    /** The text of the label at this value: the formatter's when one is set. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return defaultFormat.format(value);
    }
}
