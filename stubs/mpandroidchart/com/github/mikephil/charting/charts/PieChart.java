/* Stand-in for MPAndroidChart 3.1 (not served): a pie chart. Slices are drawn in their data set's
 * colours from the rotation angle on, sized by value (growing with the animation), with an optional
 * hole, transparent ring and centre text; value labels (percent of the total when percent values
 * are on, through the data set's formatter) sit inside the slice or outside on a leader line; the
 * legend lists the slices. A tap selects a slice, which is drawn pulled out. Written from the
 * callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Hole radius, percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** The name of slice i: the older per-index names of the data, else the entry's label. */
    private String sliceLabel(IPieDataSet set, int i) {
        List<String> xVals = mData.getXVals();
        if (xVals != null) {
            return i < xVals.size() ? xVals.get(i) : null;
        }
        return set.getEntryForIndex(i).getLabel();
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = sliceLabel(set, i);
            if (label != null) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        IPieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        textPaint.setTextSize(px(set.getValueTextSize()));
        float margin = outside ? textPaint.getFontSpacing() * 2.5f : px(4f);
        float radius = Math.min(area.width(), area.height()) / 2f - margin;
        if (radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = mData.getYValueSum();
        float phase = animator.getPhaseY();

        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * phase;
            paint.setColor(set.getColor(i));
            if (isHighlighted(0, i)) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float shift = px(6f);
                RectF moved = new RectF(circle);
                moved.offset((float) (shift * Math.cos(mid)), (float) (shift * Math.sin(mid)));
                canvas.drawArc(moved, angle, sweep, true, paint);
            } else {
                canvas.drawArc(circle, angle, sweep, true, paint);
            }
            angle += sweep;
        }

        float hole = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (drawHole) {
            float ring = radius * transparentCircleRadiusPercent / 100f;
            if (ring > hole) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, ring, paint);
                paint.setAlpha(255);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        if (drawCenterText && centerText.length() > 0) {
            textPaint.setTextSize(px(centerTextSize));
            textPaint.setColor(centerTextColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = textPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f + textPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, textPaint);
                y += lineHeight;
            }
        }

        if (total > 0) {
            drawValues(canvas, set, cx, cy, radius, hole, total, outside);
        }
    }

    private void drawValues(Canvas canvas, IPieDataSet set, float cx, float cy, float radius, float hole,
                            float total, boolean outside) {
        float phase = animator.getPhaseY();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / total * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (e.getY() == 0f) {
                continue;
            }
            float value = usePercentValues ? e.getY() / total * 100f : e.getY();
            String text = set.isDrawValuesEnabled() ? formatValue(set, e, value, 0) : null;
            String label = drawEntryLabels ? sliceLabel(set, i) : null;
            textPaint.setTextSize(px(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor(i));
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside) {
                String shown = join(label, text);
                if (shown == null) continue;
                float x1 = cx + radius * cos;
                float y1 = cy + radius * sin;
                float x2 = cx + radius * 1.12f * cos;
                float y2 = cy + radius * 1.12f * sin;
                float x3 = x2 + (cos >= 0 ? px(8f) : -px(8f));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(px(1f));
                paint.setColor(set.getValueLineColor());
                canvas.drawLine(x1, y1, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                paint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(shown, x3 + (cos >= 0 ? px(2f) : -px(2f)), y2 + textPaint.getTextSize() / 3f, textPaint);
            } else {
                float r = hole > 0 ? (radius + hole) / 2f : radius * 0.65f;
                float x = cx + r * cos;
                float y = cy + r * sin;
                textPaint.setTextAlign(Paint.Align.CENTER);
                if (text != null) {
                    canvas.drawText(text, x, y, textPaint);
                }
                if (label != null) {
                    textPaint.setColor(Color.WHITE);
                    canvas.drawText(label, x, y + textPaint.getFontSpacing(), textPaint);
                }
            }
        }
    }

    private static String join(String label, String text) {
        if (label == null || label.length() == 0) return text;
        if (text == null || text.length() == 0) return label;
        return label + " " + text;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > circle.width() / 2f) {
            return null;
        }
        float total = mData.getYValueSum();
        if (total <= 0) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touch - rotationAngle) % 360f + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getY() / total * 360f;
            if (relative <= angle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        float total = mData.getYValueSum();
        IPieDataSet set = mData.getDataSet();
        float angle = rotationAngle;
        int index = (int) h.getX();
        for (int i = 0; i < index && i < set.getEntryCount(); i++) {
            angle += set.getEntryForIndex(i).getY() / total * 360f;
        }
        if (index < set.getEntryCount()) {
            angle += set.getEntryForIndex(index).getY() / total * 180f;
        }
        double mid = Math.toRadians(angle);
        float r = circle.width() / 2f * 0.75f;
        return new float[]{circle.centerX() + (float) (r * Math.cos(mid)), circle.centerY() + (float) (r * Math.sin(mid))};
    }
}
