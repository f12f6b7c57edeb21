/*
 * Draws one column of a line chart: each instance shows the point for one list entry, plus the
 * half-segments toward its neighbours, so a row of these views side by side forms one continuous
 * line. setData must be called before drawing. It scales every entry's display value into the
 * vertical range, then stores this point's Y and the Y values where the line meets the left and
 * right edges. onDraw reads only those cached values. It skips an entry that fails isDrawable and
 * draws a half-segment only toward a neighbour that also passes it.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfoValue;

import java.util.List;

import app.nav.AppUtils2;

public class ParamValueLineView extends View{

    public int lineColor = getResources().getColor(R.color.white);
    public Paint dotPaint, linePaint;

    public List<ParamInfoValue> values;
    public String valueType;
    public float itemWidth;
    /**
     * pointY is the dot's centre. leftY and rightY are the heights at which the line crosses the
     * view's left and right edges. Adjacent columns compute matching values for these, so their
     * segments meet.
     */
    public float pointY, leftY, rightY;
    public int index;

    public ParamValueLineView(Context context) {
        super(context);
        initPaints();
    }

    public ParamValueLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(lineColor);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.FILL);

        pointY = 0;
        leftY = 0;
        rightY = 0;
    }

    /**
     * An entry is plotted only if it is non-null, isFengXiang does not flag it for the current
     * valueType, and its raw value passes the numeric check. onDraw applies the same test to
     * neighbours to decide which half-segments to draw.
     */
    public final boolean isDrawable(ParamInfoValue value) {
        return value != null && !value.isFengXiang(valueType) && AppUtils2.isNumeric(value.getValue());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (values == null) return;
        // An entry that fails the test gets no dot and no segments, which leaves a gap in the
        // line.
        if (!isDrawable(values.get(index))) return;
        //绘制数据点
        canvas.drawCircle(itemWidth / 2, pointY, 8, dotPaint);
        // The first entry draws only the right half-segment, from the view centre to the right
        // edge. With a one-element list, get(index+1) throws, and the catch ends drawing after the
        // dot.
        if (index == 0) {
            try {
                if (isDrawable(values.get(index+1))) {
                    canvas.drawLine(itemWidth / 2, pointY, itemWidth, rightY, linePaint);
                }
            } catch (Exception e) {
                return;
            }

        } else if (index == values.size() - 1) {
            try {
                if (isDrawable(values.get(index-1))) {
                    canvas.drawLine(0, leftY, itemWidth / 2, pointY, linePaint);
                }
            } catch (Exception e) {
                return;
            }

        } else {
            // For middle entries, each side is checked on its own, so a gap on one side still
            // leaves the other half-segment drawn.
            try {
                if (isDrawable(values.get(index+1))) {
                    canvas.drawLine(itemWidth / 2, pointY, itemWidth, rightY, linePaint);
                }

                if (isDrawable(values.get(index-1))) {
                    canvas.drawLine(0, leftY, itemWidth / 2, pointY, linePaint);
                }
            } catch (Exception e) {}
        }
    }

    public void setData(List<ParamInfoValue> paraminfo,
                        String designId,
                       String paramLineType,
                       int position,
                       float itemHeight,float density) {
        values = paraminfo;
        valueType = paramLineType;
        index = position;
        // itemWidth takes the density argument. onDraw uses it as the horizontal span, placing the
        // dot at itemWidth / 2 and the edges at 0 and itemWidth.
        itemWidth = density;

        // Min and max are seeded from the first entry, so the list must be non-empty and its first
        // element non-null. Null entries are skipped during the scan.
        float max = paraminfo.get(0).getDisplayValue(designId, paramLineType);
        float min = paraminfo.get(0).getDisplayValue(designId, paramLineType);
        for (ParamInfoValue wuranwu : paraminfo) {
            if (wuranwu != null && wuranwu.getDisplayValue(designId, paramLineType) > max) {
                max = wuranwu.getDisplayValue(designId, paramLineType);
            }

            if (wuranwu != null && wuranwu.getDisplayValue(designId, paramLineType) < min) {
                min = wuranwu.getDisplayValue(designId, paramLineType);
            }
        }

        //(max - min)值所占的y大小
        double yRatio = 0;
        // When every value is equal, yRatio stays 0, so all points sit at Y 0 plus the 8 px
        // offset: a flat line at the top.
        if (max != min) {
            yRatio = itemHeight / (max - min);
        }

        // Y is inverted so the largest value is at 0 and the smallest at itemHeight. Example: max
        // 100, min 20, itemHeight 160 gives ratio 2, so value 60 maps to 80.
        // A null value is not drawn (onDraw returns early), so no Y is needed for it.
        if (paraminfo.get(position) == null) return;
        pointY = (float)((max - paraminfo.get(position).getDisplayValue(designId, paramLineType)) * yRatio);

        // Edge heights are the average of this point and its neighbour, so two adjacent views meet
        // at the same height. Example: this point at Y 80 and the next at 40 give rightY 60. The
        // next view computes its leftY from the same pair, also 60.
        if (position == 0) {
            leftY = pointY;
            // A single-entry list has no neighbours, so both edges take the point's own height.
            if (position == paraminfo.size() - 1) {
                rightY = pointY;
            } else {
                //Y = ((max - A数据值)*ratio + (max - B数据值)*ratio) / 2
                double sum1 = (max - paraminfo.get(position).getDisplayValue(designId, paramLineType)) * yRatio;
                // A null neighbour falls back to this point's own Y, which makes that half-segment
                // horizontal.
                double sum2 = paraminfo.get(position+1) == null ? sum1 : (max - paraminfo.get(position+1).getDisplayValue(designId, paramLineType)) * yRatio;

                rightY = (float)((sum1 + sum2)/2);
            }
        } else if (position == paraminfo.size() - 1) {
            // The last entry has no right neighbour, so its right edge stays level with the point.
            rightY = pointY;
            double sum1 = (max - paraminfo.get(position).getDisplayValue(designId, paramLineType)) * yRatio;
            double sum2 = paraminfo.get(position-1) == null ? sum1 : (max - paraminfo.get(position-1).getDisplayValue(designId, paramLineType)) * yRatio;

            leftY = (float)((sum1 + sum2)/2);
        } else {
            double sum1 = (max - paraminfo.get(position).getDisplayValue(designId, paramLineType)) * yRatio;
            double sum2 = paraminfo.get(position-1) == null ? sum1 : (max - paraminfo.get(position-1).getDisplayValue(designId, paramLineType)) * yRatio;

            leftY = (float)((sum1 + sum2)/2);

            double sum3 = (max - paraminfo.get(position).getDisplayValue(designId, paramLineType)) * yRatio;
            double sum4 = paraminfo.get(position+1) == null ? sum3 : (max - paraminfo.get(position+1).getDisplayValue(designId, paramLineType)) * yRatio;

            rightY = (float)((sum3 + sum4)/2);
        }

        //多加上8px 保证圆完整显示
        pointY = pointY + 8;
        leftY = leftY + 8;
        rightY = rightY + 8;
    }
}
