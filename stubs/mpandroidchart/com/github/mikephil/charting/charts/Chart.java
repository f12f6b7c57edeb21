/* Stand-in for MPAndroidChart 3.1 (not served): the base chart View. It keeps its data, x axis,
 * legend, description and settings; setData/notifyDataSetChanged work out the ranges, onDraw draws
 * the data plainly (each chart type in drawChart), then the legend, the description and the marker
 * at the selected value. A tap selects the nearest value when highlight-per-tap is on. Also takes
 * the older forms the app's own chart code calls (setMarkerView, animateY with an EasingOption).
 * Written from the callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final XAxis xAxis = new XAxis();
    protected ChartAnimator animator;
    protected Highlight[] highlighted;
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean logEnabled;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private IMarker marker;
    private final DecimalFormat defaultValueFormat = new DecimalFormat("###,###,##0.0");

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        animator = new ChartAnimator(animation -> postInvalidate());
    }

    // ---------------------------------------------------------------- data

    public void setData(T data) {
        mData = data;
        highlighted = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Works the ranges out again after the data or its entries changed. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.calcMinMax();
        calcMinMax();
    }

    protected void calcMinMax() {
    }

    // ---------------------------------------------------------------- settings

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    /** Extra room (dp) around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Selects these values (null or empty: none) and redraws. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Older form of setMarker. */
    public void setMarkerView(MarkerView markerView) {
        setMarker(markerView);
    }

    // ---------------------------------------------------------------- animation

    public void animateXY(int durationMillisX, int durationMillisY) {
        animator.animateXY(durationMillisX, durationMillisY);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animator.animateY(durationMillis, easing);
    }

    /** Older form: easing by option name. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animator.animateY(durationMillis, easing);
    }

    // ---------------------------------------------------------------- drawing

    protected float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setColor(noDataTextColor);
                textPaint.setTextSize(px(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        RectF area = new RectF(px(extraLeft), px(extraTop), getWidth() - px(extraRight), getHeight() - px(extraBottom));
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (legend.isEnabled()) {
            collectLegend(labels, colors);
        }
        RectF legendArea = reserveLegend(area, labels);
        viewPortHandler.getContentRect().set(area);
        drawChart(canvas, area);
        drawLegend(canvas, legendArea, labels, colors);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data in this area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** One legend entry per data set: its label and first colour. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    private float formSize() {
        return px(8f);
    }

    private RectF reserveLegend(RectF area, List<String> labels) {
        if (labels.isEmpty()) {
            return null;
        }
        textPaint.setTextSize(px(legend.getTextSize()));
        float lineHeight = textPaint.getFontSpacing() + px(legend.getYEntrySpace());
        if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0f;
            for (String label : labels) {
                width = Math.max(width, textPaint.measureText(label));
            }
            width += formSize() + px(4f) + px(legend.getXOffset()) * 2;
            float height = lineHeight * labels.size();
            float top;
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top = area.top + px(legend.getYOffset());
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                top = area.bottom - height - px(legend.getYOffset());
            } else {
                top = area.centerY() - height / 2f;
            }
            RectF box;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                box = new RectF(area.left, top, area.left + width, top + height);
                if (!legend.isDrawInsideEnabled()) area.left += width;
            } else {
                box = new RectF(area.right - width, top, area.right, top + height);
                if (!legend.isDrawInsideEnabled()) area.right -= width;
            }
            return box;
        }
        int rows = 1;
        float x = 0f;
        float avail = area.width() - px(legend.getXOffset()) * 2;
        for (String label : labels) {
            float w = formSize() + px(4f) + textPaint.measureText(label) + px(legend.getXEntrySpace());
            if (x > 0 && x + w > avail) {
                rows++;
                x = 0f;
            }
            x += w;
        }
        float height = rows * lineHeight + px(legend.getYOffset());
        RectF box;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            box = new RectF(area.left, area.top, area.right, area.top + height);
            if (!legend.isDrawInsideEnabled()) area.top += height;
        } else {
            box = new RectF(area.left, area.bottom - height, area.right, area.bottom);
            if (!legend.isDrawInsideEnabled()) area.bottom -= height;
        }
        return box;
    }

    private void drawLegend(Canvas canvas, RectF box, List<String> labels, List<Integer> colors) {
        if (box == null) {
            return;
        }
        textPaint.setTextSize(px(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = textPaint.getFontSpacing() + px(legend.getYEntrySpace());
        float x = box.left + px(legend.getXOffset());
        float y = box.top;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            float w = formSize() + px(4f) + textPaint.measureText(label) + px(legend.getXEntrySpace());
            if (legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL && x > box.left + px(legend.getXOffset())
                    && x + w > box.right) {
                x = box.left + px(legend.getXOffset());
                y += lineHeight;
            }
            float mid = y + lineHeight / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(px(2f));
                canvas.drawLine(x, mid, x + formSize(), mid, paint);
            } else {
                canvas.drawRect(x, mid - formSize() / 2f, x + formSize(), mid + formSize() / 2f, paint);
            }
            canvas.drawText(label, x + formSize() + px(4f), mid + textPaint.getTextSize() / 3f, textPaint);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                y += lineHeight;
            } else {
                x += w;
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || !description.isEnabled() || description.getText() == null
                || description.getText().length() == 0) {
            return;
        }
        textPaint.setTextSize(px(description.getTextSize()));
        textPaint.setColor(description.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - px(description.getXOffset()),
                getHeight() - px(description.getYOffset()), textPaint);
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null || highlighted == null) {
            return;
        }
        for (Highlight h : highlighted) {
            Entry e = getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(h);
            marker.refreshContent(e, h);
            marker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** The text of a value label: from the data set's formatter when it has one. */
    protected String formatValue(IDataSet<? extends Entry> set, Entry e, float value, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        if (formatter == null) {
            return defaultValueFormat.format(value);
        }
        if (formatter instanceof ValueFormatter && e instanceof PieEntry) {
            return ((ValueFormatter) formatter).getPieLabel(value, (PieEntry) e);
        }
        return formatter.getFormattedValue(value, e, dataSetIndex, viewPortHandler);
    }

    /** Whether this value is selected. */
    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight h : highlighted) {
            if (h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    protected abstract float[] getMarkerPosition(Highlight h);

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (highlightPerTap) {
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                if (h == null || isHighlighted(h.getDataSetIndex(), h.getX())) {
                    highlightValues(null);
                } else {
                    highlightValues(new Highlight[]{h});
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
