/*
 * A vertical wheel picker that draws a list of strings around a fixed middle slot, with text
 * shrinking and fading the farther it sits from the centre. Dragging changes a pixel offset, and
 * once the offset passes half a row the list itself is rotated one place, so selectedIndex stays
 * put while the strings move through it. On release a timer task posts a message every 10 ms, and
 * the handler walks the offset back to zero 2 px at a time. The timer exists only while the view
 * is attached.
 */
package com.rk.android.dongchangfu.ui.service.source.view;

import app.json.CommonHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {
    public float maxTextSize = 80;
    public float minTextSize = 40;
    public float maxAlpha = 255;
    public float minAlpha = 120;
    public int textColor = 0x333333;
    public float offset = 0;
    public int viewWidth;
    public int viewHeight;
    public int selectedIndex;
    public float lastTouchY;
    public boolean ready = false;
    public Paint paint;
    public Timer timer;
    public SmoothScrollTask scrollTask;
    public List<String> items;
    /**
     * Created without a looper argument, this handler runs on the thread that built the view, so
     * the timer thread's messages change offset and call invalidate there rather than on the timer
     * thread.
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < 2) {
                offset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
            } else {
                // Subtracting the sign of offset times 2 moves it 2 px toward zero per tick, 200
                // px per second at 10 ms per tick; an offset of -65 reaches -1 after 32 ticks and
                // is set to 0 on the next.
                offset = offset - offset/Math.abs(offset) * 2;
            }
            invalidate();
        }
    };

    /**
     * Picker view.
     *
     * @param context the context
     */
    public PickerView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Picker view.
     *
     * @param context the context
     * @param attrs the attrs
     */
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are set in onMeasure, so nothing is drawn before the first measure pass.
        if (!ready)
            return;
        // r is a quarter of the view height, so the middle string reaches scale 0 once it is
        // dragged a quarter of the view away from the centre.
        float scale = computeScaleFactor(viewHeight / 4.0f, offset);
        float textSize = CommonHelper.interpolate(maxTextSize, minTextSize, scale, minTextSize);
        paint.setTextSize(textSize);
        paint.setAlpha((int)(CommonHelper.interpolate(maxAlpha, minAlpha, scale, minAlpha)));
        float x = viewWidth/2f;
        float y = viewHeight/2f + offset;
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // FontMetricsInt top is negative and bottom positive, so subtracting their average centres
        // the glyphs on y; with top -80 and bottom 20 the baseline lands 30 px below y.
        y = (float)(y - (fmi.bottom/2.0 + fmi.top/2.0));
        canvas.drawText(items.get(selectedIndex), x, y, paint);// 根据index画中间的文字
        //绘制上边的文字
        for(int i = 1; selectedIndex-i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        //绘制下边的文字
        for(int i = 1; selectedIndex+i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();//获取view的高度
        viewWidth = getMeasuredWidth();//获取view的宽度
        // With a 400 px tall view the middle text is 100 px, the others 50 px, and rows are 2.8 ×
        // 50 = 140 px apart.
        maxTextSize = viewHeight/4.0f;//最大变换的字体，放在中间
        minTextSize = maxTextSize/2f;//未选中的变小一些
        ready = true;//测量完毕ready为true
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initialize creates the first timer; it is null here only after a detach has cancelled
        // it, and a cancelled Timer cannot schedule again.
        if (timer == null) {
            timer = new Timer();
            startSmoothScroll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (null != scrollTask) {
                    scrollTask.cancel();
                    scrollTask = null;
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //移动过程中，offset随着手指的移动而移动
                offset += event.getY() - lastTouchY;
                // With minTextSize 50 rows are 140 px apart, so an offset of 75 passes the 70 px
                // half row, the list rotates down one place and the offset becomes -65, which
                // keeps the text where it was on screen.
                if (offset > minTextSize * 2.8f / 2.0f) {
                    //当offset>minTextSize * 2.8f / 2.0f，也就是当头数据滚动一半时，滚动选项
                    rollItemsDown();
                    offset -= minTextSize * 2.8f;
                } else if (offset < -minTextSize * 2.8f / 2.0f) {//当负的offset>minTextSize * 2.8f / 2.0f，也就是当尾数据滚动一半时，滚动选项
                    rollItemsUp();
                    offset += minTextSize * 2.8f;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                startSmoothScroll();//当手指抬起时，回到中间停留的位置
                break;
        }
        // Always true, so the view keeps receiving the move and up events of each gesture.
        return true;
    }

    /**
     * 设置选择的监听.
     *
     * @param listener the listener
     */
    public void setOnSelectListener(OnSelectListener listener) {
    }

    /**
     * 设置数据.
     *
     * @param items the items
     */
    public void setData(List<String> items) {
        this.items = items;
        // With 7 strings the middle slot is index 3; the slot stays fixed afterwards and only the
        // order of the list changes.
        selectedIndex = items.size() / 2;
        invalidate();
    }

    /**
     * 选择选中的item的index.
     *
     * @param selected the selected
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
        // The list is rotated until the chosen string sits in the middle slot: with 7 strings and
        // selected 5 the distance is -2, two rollItemsUp calls move that string to index 3, and
        // selectedIndex is brought back to 3.
        int distance = items.size() / 2 - selectedIndex;
        if (distance < 0) {
            for(int i = 0; i < -distance; i++) {
                rollItemsUp();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for(int i = 0; i < distance; i++) {
                rollItemsDown();
                selectedIndex++;
            }
        }
        invalidate();
    }

    /**
     * 选择选中的内容.
     *
     * @param mSelectItem the m select item
     */
    public void setSelected(String mSelectItem) {
        // Only the first equal string is selected; with no match nothing changes.
        for(int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(mSelectItem)) {
                setSelected(i);
                break;
            }
        }
    }

    public final void initialize() {
        timer = new Timer();
        items = new ArrayList<String>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    /**
     *  滚动到中间的位置
     */
    public final void startSmoothScroll() {
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        // A TimerTask cannot be scheduled again once cancelled, so each scroll stops the running
        // task and gets a new one.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new SmoothScrollTask(scrollHandler);
        // Zero delay and a 10 ms period; the task only posts messages, and the handler does the
        // moving.
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * 从下面向上滚一行.
     */
    public final void rollItemsUp() {
        String headItem = items.get(0);//头数据备份
        items.remove(0);//删除头数据
        items.add(headItem);//将头数据放到尾部
    }

    /**
     * 从上面向下滚一行.
     */
    public final void rollItemsDown() {
        String tailItem = (String) CommonHelper.getFromEnd(items, -1);//备份尾数据
        items.remove(items.size()-1);//删除尾数据
        items.add(0, tailItem);//将尾数据放到头部
    }

    /**
     *  绘制上下两边的文字
     * @param canvas
     * @param index  与中间项相隔的行数
     * @param sign   取值有-1和1，-1表示绘制上边，同时index*-1。1表示绘制下面
     */
    public final void drawItem(Canvas canvas, int index, int sign) {
        // scale,textSize是根据index和offset内部计算得到的
        float delta = (2.8f*index*minTextSize + sign*offset);//进行坐标变换，得到当前的和中心点的实际距离delta,一个字也是2.8*minTextSize
        // For the row one step above (index 1, sign -1) with minTextSize 50 and offset 20, delta
        // is 140 - 20 = 120, so it is drawn 120 px above centre, and with r 100 its scale is
        // clamped to 0.
        float scale = computeScaleFactor(viewHeight/ 4.0f, delta);//计算比例因子
        float textSize = CommonHelper.interpolate(maxTextSize, minTextSize, scale, minTextSize);
        paint.setTextSize(textSize);
        paint.setAlpha((int)(CommonHelper.interpolate(maxAlpha, minAlpha, scale, minAlpha)));
        float x = viewWidth/2f;
        float y = viewHeight/2f + sign*delta;
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();//计算文字高度
        y = (float)(y - (fmi.bottom/2.0 + fmi.top/2.0));
        // The index stays in range because the loops in onDraw stop at both ends of the list.
        canvas.drawText(items.get(selectedIndex+sign*index), x, y, paint);

    }

    /**
     *  计算因子，根据delta当前实际离中心的距离，和理论上的一半的距离
     * @param r  理论上的一半的距离
     * @param delta 当前实际离中心的距离
     * @return 比例因子，最小为0
     */
    public final float computeScaleFactor(float r , float delta) {
        // A parabola in delta/r: 1 at the centre, 0.75 at half of r, 0 at r, and clamped to 0
        // beyond it.
        float scaleFactor = (float)(1 - Math.pow((delta/r), 2));
        if (scaleFactor < 0)
            scaleFactor = 0;
        return scaleFactor;
    }

    /**
     * Runs on the timer's own thread and only hands an empty message to the handler.
     */
    public class SmoothScrollTask extends TimerTask {
        public Handler handler;
        /**
         * Instantiates a new smooth scroll task. 滚动动画计时器
         *
         * @param handler the handler
         */
        public SmoothScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            //发送的msg，由scrollHandler接收处理
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * 选择滚动的内容监听.
     *
     */
    public interface OnSelectListener {
    }
}
