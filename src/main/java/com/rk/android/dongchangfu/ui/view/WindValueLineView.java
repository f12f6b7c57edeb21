/*
 * Draws one column of a wind speed line chart. setData scales every speed in the list between the
 * highest and lowest, then stores this column's y and the midpoints toward its neighbours; onDraw
 * draws the wind icon at the point, a dot on the first and last columns, and half-segments out to
 * those midpoints. Adjacent columns compute the same midpoint for their shared edge, so their
 * segments meet and read as one line. setData must run before drawing has anything to show.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.List;

public class WindValueLineView extends View {

    public List<ZhanDianDetail>  zhanDianList;

    public Paint centerPaint;
    public Paint linePaint;
    public int lineColor;

    public int index;
    /**
     * These y values grow downward, already include the 30 offset, and are measured in this view's
     * pixels.
     */
    public float centerY;
    public float prevY;
    public float nextY;
    public float itemWidth;


    public WindValueLineView(Context context){
        super(context);
        lineColor = context.getResources().getColor(R.color.white);
        initPaints();
    }

    public WindValueLineView(Context context, AttributeSet set) {
        super(context, set);
        lineColor = context.getResources().getColor(R.color.white);
        initPaints();
    }

    /**
     * Both paints take lineColor, so the constructors must set it before calling this.
     */
    public final void initPaints(){

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setColor(lineColor);

        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(4f);
        linePaint.setStyle(Paint.Style.FILL);

        centerY = 0;
        prevY = 0;
        nextY = 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(zhanDianList == null){
            return;
        }

        Bitmap windBitmap = null;
        try{
            int resId = zhanDianList.get(index).getWuRanWu().getWindDrawableRes();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the icon size; scale then rises until width and height
            // divided by it are both at most 30, so a 100 by 80 icon gets 4 (25 by 20).
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(this.getResources(), resId, options);
            int height = options.outHeight;
            int width = options.outWidth;
            int scale = 1;
            while (width / scale > 30) {
                scale++;
            }
            while (height / scale > 30) {
                scale++;
            }
            options.inSampleSize = scale;
            options.inJustDecodeBounds = false;
            windBitmap = BitmapFactory.decodeResource(this.getResources(), resId, options);
        }catch (Exception e){
            windBitmap = null;
        }

        if(windBitmap != null){
            // The icon's top-left corner sits 30 left of and 30 above the point.
            canvas.drawBitmap(windBitmap, itemWidth / 2 - 30, centerY - 30, null);
        }

        if(index == 0 || index == zhanDianList.size() - 1){
            canvas.drawCircle(itemWidth / 2, centerY, 8, centerPaint);
        }

        // The first column draws only its right half and the last only its left half; a one-item
        // list counts as first, so it draws a right half that ends at its own point.
        if(index == 0){
            canvas.drawLine(itemWidth / 2, centerY, itemWidth, nextY, linePaint);
        }else if(index == zhanDianList.size() - 1){
            canvas.drawLine(0, prevY, itemWidth / 2, centerY, linePaint);
        }else{
            canvas.drawLine(0, prevY, itemWidth / 2, centerY, linePaint);
            canvas.drawLine(itemWidth / 2, centerY, itemWidth, nextY, linePaint);
        }


    }

    /**
     * lastUnit is pixels per unit of speed, with maxSpeed at y 0 and minSpeed at realDrawHeight.
     * For speeds 2, 5, 8 and height 600, lastUnit is 100; index 1 gets centerY 300, prevY (300 +
     * 600) / 2 = 450 and nextY (300 + 0) / 2 = 150, then 330, 480 and 180 after the offset.
     */
    public void setData(List<ZhanDianDetail> list, int index, float realDrawHeight, float itemWidth){
        zhanDianList = list;
        this.index = index;
        this.itemWidth = itemWidth;

        // The list must be non-empty and its first item non-null, since the first item's speed
        // seeds both extremes.
        int maxSpeed = list.get(0).getWuRanWu().getWindSpeedInt();
        int minSpeed = list.get(0).getWuRanWu().getWindSpeedInt();

        for(int i=0; i < list.size(); i++){
            ZhanDianDetail detail = list.get(i);
            if(detail != null && detail.getWuRanWu().getWindSpeedInt() > maxSpeed){
                maxSpeed = detail.getWuRanWu().getWindSpeedInt();
            }
            if(detail != null && detail.getWuRanWu().getWindSpeedInt() < minSpeed){
                minSpeed = detail.getWuRanWu().getWindSpeedInt();
            }
        }

        double lastUnit = 0;
        // If all speeds are equal, lastUnit stays 0 and every point sits at the 30 offset, giving
        // a flat line.
        if(maxSpeed != minSpeed){
            lastUnit = realDrawHeight / (maxSpeed - minSpeed);
        }

        centerY = (float)(lastUnit * (double)(maxSpeed - list.get(index).getWuRanWu().getWindSpeedInt()));

        // An end column has no neighbour on one side, so that edge uses its own centerY.
        if(index == 0){
            prevY = centerY;
            if(index == list.size() - 1){
                nextY = centerY;
            }else{
                nextY = (float)(((double)lastUnit * (double)(maxSpeed - list.get(index).getWuRanWu().getWindSpeedInt()) + (double)lastUnit *
                        (double)(maxSpeed - list.get(index + 1).getWuRanWu().getWindSpeedInt())) / 2.0);
            }
        }else if(index == list.size() - 1){
            nextY = centerY;
            prevY = (float)(((double)lastUnit * (double)(maxSpeed - list.get(index).getWuRanWu().getWindSpeedInt()) + (double)lastUnit *
                    (double)(maxSpeed - list.get(index - 1).getWuRanWu().getWindSpeedInt())) / 2.0);
        }else{
            prevY = (float)(((double)lastUnit * (double)(maxSpeed - list.get(index).getWuRanWu().getWindSpeedInt()) + (double)lastUnit *
                    (double)(maxSpeed - list.get(index - 1).getWuRanWu().getWindSpeedInt())) / 2.0);
            nextY = (float)(((double)lastUnit * (double)(maxSpeed - list.get(index).getWuRanWu().getWindSpeedInt()) + (double)lastUnit *
                    (double)(maxSpeed - list.get(index + 1).getWuRanWu().getWindSpeedInt())) / 2.0);
        }

        // The 30 shift matches the extra 60 of height WindLineView gives this view, so neither the
        // top point nor its icon is cut off.
        centerY += 30;
        prevY += 30;
        nextY += 30;
    }
}
