/*
 * Draws an on/off switch as a rounded track, an inset track and a round thumb, and moves the thumb
 * by touch. The constructor reads colors and padding from styled attributes, and onSizeChanged
 * derives the radii, thumb position and the two rectangles onDraw uses, so drawing depends on a
 * size having been set. Dragging moves thumbX within the track, and lifting the finger calls
 * setOpenState according to which half of the width it is in, which recolors the paints.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.rk.android.dongchangfu.R;

public  class SwitchView extends View {
    public int width, height, radius,  thumbRadius;
    public Paint outerPaint, innerPaint, thumbPaint;
    public RectF bgRect,insetRect;
    public float thumbX;
    public int padding;
    public int offColor;
    public int onColor;
    public int offInnerColor;
    public int thumbColor;
    public boolean open;
    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes that have a value are visited, so an unset color stays 0 rather than the
        // black passed as default.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr,R.style.def_switch_view);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            // 按属性在 R.styleable.SwitchView 中的下标读取
            switch (attr) {
                case 0:
                    thumbColor = ta.getColor(attr, Color.BLACK);
                    break;
                case 5:
                    offColor = ta.getColor(attr, Color.BLACK);
                    break;
                case 2:
                    offInnerColor = ta.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    onColor = ta.getColor(attr, Color.BLACK);
                    break;
                case 4:
                    padding = ta.getDimensionPixelOffset(attr, 0);
                    break;
            }
        }
        ta.recycle();
        // Paints start with the off colors, matching open being false.
        innerPaint=createPaint(offInnerColor,0, Paint.Style.FILL,0);
        thumbPaint=createPaint(thumbColor,0, Paint.Style.FILL,0);
        outerPaint=createPaint(offColor,0, Paint.Style.FILL,0);
    }

    //创建画笔
    public final Paint createPaint(int color, int textSize, Paint.Style style, int width) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);// 消除锯齿
        paint.setStrokeWidth(width);
        paint.setDither(true);//防止抖动
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bgRect, radius, radius, outerPaint);
        canvas.drawRoundRect(insetRect, thumbRadius, thumbRadius, innerPaint);
        // The thumb's center y is radius, half the height, so it sits vertically centered.
        canvas.drawCircle(thumbX, radius, thumbRadius, thumbPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // wrap_content or an unlimited spec is replaced by a fixed size of 120dp by 60dp.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        // Height 60 with padding 4 gives radius 30 and thumbRadius 26, so the thumb's 52 px
        // diameter fills the inset track's height.
        radius = height / 2;
        thumbRadius=(height-2*padding)/2;
        // Every size change puts the thumb at the end that matches open.
        thumbX=open ? width - radius : radius;
        bgRect=new RectF(0, 0, width, height);
        insetRect=new RectF(padding, padding, width-padding, height-padding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Every action returns true, so the view keeps getting the move and up events after a
            // press.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // x is clamped to radius through width - radius so the thumb stays in the track;
                // with width 120 and radius 30, x 10 becomes 30 and x 115 becomes 90.
                int x = (int) event.getX();
                if (x < radius) x = radius;
                if (x > width - radius) x = width - radius;
                thumbX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Lifting past the middle opens and anything else closes, wherever the drag
                // started.
                if ((int) event.getX() > width / 2) {
                    setOpenState(true);
                } else {
                    setOpenState(false);
                }
                break;
        }
        // A redraw follows every event, because setOpenState does not invalidate by itself.
        invalidate();
        return true;
    }

    /**
     * Callers outside onTouchEvent must call invalidate to see the change; when open, both tracks
     * take onColor.
     */
    public void setOpenState(boolean isOpen) {
        open = isOpen;
        thumbX = open ? width - radius : radius;
        int color1 = open ? onColor : offColor;
        int innerColor = open ? onColor : offInnerColor;
        outerPaint.setColor(color1);
        innerPaint.setColor(innerColor);
    }

    public void setOnStateChanged(SwitchStateListener listener) {
    }

    // -  开关状态改变监听
    public interface SwitchStateListener {
    }
}
