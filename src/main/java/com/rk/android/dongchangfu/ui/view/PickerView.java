/*
 * A vertical wheel picker. It draws a list of strings around the current item, shrinking and
 * fading each row along a quadratic curve of its distance from the centre. Dragging changes
 * scrollOffset; whenever the offset passes half a row spacing, the list rotates by one element, so
 * it acts as a circular buffer with the chosen entry at currentIndex. On release, a Timer posts a
 * tick every 10 ms to a Handler, which moves the offset 2 px toward zero and then reports the
 * centred item to the OnSelectListener. onMeasure must run before anything is drawn, because it
 * sets the view size and text sizes that every position depends on.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {

    //最大字体大小
    public float maxTextSize = 80;
    //最小字体大小
    public float minTextSize = 40;

    //最大字体透明度
    public float maxAlpha = 255;
    //最小字体透明度
    public float minAlpha = 120;

    //字体颜色
    public int textColor = 0x333333;

    /**
     * setData stores the caller's list directly. Dragging and setSelected then rotate that same
     * list in place.
     */
    public List<String> items;

    //包含字体的文字画笔
    public Paint paint;
    //当前滚动偏移
    public float scrollOffset = 0f;
    //当前选中的项
    public int currentIndex;
    //控件View的宽和高
    public int viewWidth, viewHeight;
    //上一次触摸的Y坐标
    public float lastTouchY;

    /**
     * onDraw draws nothing until onMeasure has set this flag.
     */
    public boolean measured = false;

    public ScrollTask scrollTask;
    public Timer timer;
    public OnSelectListener selectListener;

    public PickerView(Context context) {
        super(context);
        init();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    /**
     * 绘制每项文本项
     */
    public final void drawItem(Canvas canvas, int drawIdx, int type) {
        // Row spacing is minTextSize * 2.8, and scrollLen is the row's distance from the centre.
        // type is -1 for rows above and +1 for rows below. Example: minTextSize 40, drawIdx 1,
        // scrollOffset 10, type -1 gives 112 - 10 = 102.
        float scrollLen = minTextSize * 2.8f * drawIdx + scrollOffset * type;
        //x^2
        float ratio = computeCurve(viewHeight / 4f, scrollLen);

        float textSize = CommonHelper.interpolate(maxTextSize, minTextSize, ratio, minTextSize);
        paint.setTextSize(textSize);
        paint.setAlpha((int) CommonHelper.interpolate(maxAlpha, minAlpha, ratio, minAlpha));
        // Subtracting the average of the font metrics' top and bottom centres the glyph box
        // vertically on viewHeight/2 + type*scrollLen.
        double value = (float) (viewHeight / 2.0 + type * scrollLen) - (paint.getFontMetricsInt().bottom / 2.0
                + paint.getFontMetricsInt().top / 2.0);
        canvas.drawText(items.get(currentIndex + drawIdx * type),
                viewWidth / 2f, (float) value, paint);
    }

    public void setData(List<String> newItems) {
        items = newItems;
        // The selection starts at the middle element, for example index 2 of five items.
        currentIndex = newItems.size() / 2;
        invalidate();
    }

    public void setSelected(int selected) {
        currentIndex = selected;

        // Rotates the list until the chosen element sits at the middle index, so there are equal
        // numbers of rows above and below it. Example: 5 items, select 4: distance is 2 - 4 = -2,
        // so two moveFirstToEnd calls each lower currentIndex by one, ending at 2.
        int distance = items.size() / 2 - currentIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveFirstToEnd();
                currentIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveLastToFront();
                currentIndex++;
            }
        }
        invalidate();
    }


    /**
     * Only the first equal string is selected. If nothing matches, the state is left unchanged.
     */
    public void setSelected(String selected) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selected)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 移动第一个元素到末尾
     */
    public final void moveFirstToEnd() {
        String firstData = items.get(0);
        items.remove(0);
        items.add(firstData);
    }


    /**
     * 移动最后一个元素到最前面
     */
    public final void moveLastToFront() {
        String endData = (String) CommonHelper.getFromEnd(items, -1);
        items.remove(items.size() - 1);
        items.add(0, endData);
    }


    /**
     * 利用 x^2 二次函数离y轴越远的字体变得越小
     */
    public final float computeCurve(float r, float x) {
        // Returns 1 - (x/r)^2, clamped at 0. With r = viewHeight/4, the centre row gets 1 and any
        // row a quarter-height or more away gets 0. Example: r 100, x 50 gives 0.75.
        double multiple = Math.pow(x / r, 2);
        float y = (float) (1 - (multiple));
        if (y < 0)
            y = 0f;
        return y;
    }


    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured == false)
            return;

        //利用 x^2 二次函数离y轴越远的字体变得越小
        float ratio = computeCurve(viewHeight / 4f, scrollOffset);
        float textSize = CommonHelper.interpolate(maxTextSize, minTextSize, ratio, minTextSize);
        paint.setTextSize(textSize);
        paint.setAlpha((int) CommonHelper.interpolate(maxAlpha, minAlpha, ratio, minAlpha));
        double value = (float) (viewHeight / 2.0 + scrollOffset) -
                (paint.getFontMetricsInt().bottom / 2.0 + paint.getFontMetricsInt().top / 2.0);
        canvas.drawText(items.get(currentIndex),
                (float) (viewWidth / 2.0), (float) value, paint);

        //往前一共绘制currentIndex个
        for (int i = 1; currentIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }

        //往后一共绘制dataSize-currentIndex-1个
        for (int i = 1; currentIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // The centre text size is a quarter of the height and the smallest is an eighth. Row
        // spacing is therefore 2.8 * viewHeight/8, which is 0.35 of the height.
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    //开启一个定时器，让滚动平滑往中间贴合
    public final void startSettle() {

        // When already centred, no task is scheduled and the listener is not called.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0f;
            return;
        }

        //重新调整
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // Any running task is cancelled first, so only one task steps the offset. The timer thread
        // only sends messages; the offset changes on the thread that owns scrollHandler.
        scrollTask = new ScrollTask(scrollHandler);
        timer.schedule(scrollTask, 0, 10);
    }

    public Handler scrollHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Within 2 px the offset snaps to 0. The listener fires only when a settle task was
            // running.
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0f;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    if (selectListener != null) {
                        selectListener.onSelect(items.get(currentIndex));
                    }
                }
            } else {
                // Each tick moves 2 px toward zero. At 10 ms per tick, an offset of 40 settles in
                // about 20 ticks, roughly 200 ms.
                scrollOffset -= (scrollOffset / Math.abs(scrollOffset)) * 2;
            }
            invalidate();
        }
    };

    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any settle animation, so the finger takes over from the
                // current offset.
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:

                scrollOffset += (event.getY() - lastTouchY);
                // Once the drag passes half a row, the list rotates and the offset is pulled back
                // by a full row, which keeps it near ±half a row. Example: spacing 112 and offset
                // 60 rotates the last item to the front and leaves the offset at -52.
                if (scrollOffset > (minTextSize * 2.8f) / 2) {
                    moveLastToFront();
                    scrollOffset -= (minTextSize * 2.8f);
                } else if (scrollOffset < (-2.8f * minTextSize) / 2) {
                    moveFirstToEnd();
                    scrollOffset += (minTextSize * 2.8f);
                }

                lastTouchY = event.getY();
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startSettle();
                break;
        }
        // Every event is consumed, so the view keeps receiving the whole gesture.
        return true;
    }


    public class ScrollTask extends TimerTask {
        public Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        public void run() {
            android.os.Message msg = handler.obtainMessage();
            handler.sendMessage(msg);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule new tasks, so a new one is created after a detach has
        // cancelled the old one.
        if (timer == null) {
            timer = new Timer();
        }
        startSettle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public interface OnSelectListener {
        void onSelect(String selectItem);
    }

    /**
     * Returns null when the list is empty or currentIndex is out of range.
     */
    public String getSelectedItem() {
        try {
            return items.get(currentIndex);
        } catch (Exception e) {
        }
        return null;
    }
}
