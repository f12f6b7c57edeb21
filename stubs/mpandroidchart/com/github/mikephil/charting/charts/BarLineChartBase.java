/* Stand-in for MPAndroidChart 3.1 (not served): the base of charts on x/y axes. It keeps the left
 * and right y axes and the zoom/grid settings, sets the axis ranges from the data, and draws the
 * grid, the axis labels (through each axis' value formatter), the data (drawData in the chart
 * type), the value labels and the selected value. Written from the callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF content = new RectF();
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private int maxVisibleCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Value labels are drawn only while the data has at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public float getYChartMax() {
        return axisLeft.getAxisMaximum();
    }

    public float getYChartMin() {
        return axisLeft.getAxisMinimum();
    }

    /** Room (in x units) kept on each side of the outermost x values. */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        xAxis.calculate(mData.getXMin() - xPadding(), mData.getXMax() + xPadding());
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** The x label text: the axis formatter's, or the older per-index x labels of the data. */
    private String xLabel(float value) {
        List<String> xVals = mData.getXVals();
        if (xAxis.getValueFormatter() == null && xVals != null) {
            int index = Math.round(value);
            return index >= 0 && index < xVals.size() && Math.abs(value - index) < 0.001f ? xVals.get(index) : "";
        }
        return xAxis.getFormattedLabel(value);
    }

    protected float xToPx(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        if (range == 0f) return content.centerX();
        return content.left + (x - xAxis.getAxisMinimum()) / range * content.width();
    }

    protected float yToPx(float y) {
        float range = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        if (range == 0f) return content.centerY();
        return content.bottom - (y - axisLeft.getAxisMinimum()) / range * content.height();
    }

    /** How many entries of a set are shown at the current animation phase. */
    protected int visibleCount(int entryCount) {
        return (int) Math.ceil(entryCount * animator.getPhaseX());
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float[] xEntries = xAxis.getEntries();
        textPaint.setTextSize(px(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                ? textPaint.getFontSpacing() + px(xAxis.getYOffset()) : 0f;
        float leftWidth = axisWidth(axisLeft);
        float rightWidth = axisWidth(axisRight);
        content.set(area.left + leftWidth, area.top + px(12f), area.right - rightWidth, area.bottom);
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            content.bottom -= xLabelHeight;
        } else {
            content.top += xLabelHeight;
        }
        content.right -= px(8f);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        viewPortHandler.getContentRect().set(content);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }

        // x grid and labels
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(1f));
        if (xAxis.isEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + px(xAxis.getYOffset()) + textPaint.getTextSize()
                    : content.top - px(xAxis.getYOffset());
            for (float v : xEntries) {
                float x = xToPx(v);
                if (x < content.left - 1 || x > content.right + 1) continue;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.GRAY);
                    paint.setPathEffect(xAxis.getGridDashPathEffect());
                    canvas.drawLine(x, content.top, x, content.bottom, paint);
                    paint.setPathEffect(null);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    canvas.drawText(xLabel(v), x, labelY, textPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);

        drawData(canvas);
        drawValues(canvas);
        drawHighlight(canvas);
    }

    private float axisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return px(4f);
        }
        textPaint.setTextSize(px(axis.getTextSize()));
        float width = 0f;
        for (float v : axis.getEntries()) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + px(axis.getXOffset()) * 2;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setTextSize(px(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        textPaint.setTextAlign(left != inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = left ? content.left : content.right;
        float labelX = left != inside ? edge - px(axis.getXOffset()) : edge + px(axis.getXOffset());
        for (float v : axis.getEntries()) {
            float y = yToPx(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                paint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getFormattedLabel(v), labelX, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, yToPx(0f), content.right, yToPx(0f), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(edge, content.top, edge, content.bottom, paint);
        }
    }

    /** Draws the entries of every data set. */
    protected abstract void drawData(Canvas canvas);

    /** The y (px) of a value label whose value is drawn at y (px). */
    protected float valueLabelY(float y, Entry e) {
        return y - px(5f);
    }

    private void drawValues(Canvas canvas) {
        if (mData.getEntryCount() > maxVisibleCount) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) continue;
            textPaint.setTextSize(px(set.getValueTextSize()));
            int count = visibleCount(set.getEntryCount());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                textPaint.setColor(set.getValueTextColor(i));
                float y = valueLabelY(yToPx(e.getY() * animator.getPhaseY()), e);
                canvas.drawText(formatValue(set, e, e.getY(), s), xToPx(e.getX()), y, textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(px(1f));
        paint.setColor(Color.rgb(255, 187, 115));
        for (Highlight h : highlighted) {
            float x = xToPx(h.getX());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!content.contains(x, y)) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = xToPx(e.getX()) - x;
                float dy = yToPx(e.getY()) - y;
                float distance = dx * dx + dy * dy;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IBarLineScatterCandleBubbleDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{xToPx(h.getX()), yToPx(h.getY() * animator.getPhaseY())};
    }
}
