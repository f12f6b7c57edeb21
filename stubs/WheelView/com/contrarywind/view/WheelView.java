/* Stand-in for WheelView (contrarywind, not served): a vertical wheel of text items. Dragging and flinging turn it, it
 * settles on the nearest item and then tells the OnItemSelectedListener the index. The fling runs through the app's
 * wheel.listener.WheelFlingListener, app.wheel2.WheelFlingTask and app.wheel2.WheelHandler, which call the short-named
 * members below (a = settle or stop, c = start index, d = item height, e = item count, f = scroll offset, g = cyclic,
 * i = report the selection). */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel2.WheelFlingTask;
import app.wheel2.WheelHandler;
import wheel.listener.WheelFlingListener;

public class WheelView extends View {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Handler handler;
    private final GestureDetector gestureDetector;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private DividerType dividerType = DividerType.FILL;
    private int initPosition;
    private float totalScrollY;
    private final float itemHeight;
    private float lastY;
    private float downY;
    private long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        paintCenter.setTextSize(textSize);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        paintDivider.setColor(0xFFD5D5D5);
        itemHeight = textSize * 2.2f;
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenter.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        paintOuter.setColor(textColorOut);
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = e();
        if (initPosition >= count) initPosition = Math.max(0, count - 1);
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** The wheel's own message handler, which the fling task posts to. */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Flings with the given vertical velocity. */
    public final void scrollBy(float velocityY) {
        a();
        future = executor.scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Settles on the nearest item. */
    public void a(ACTION action) {
        a();
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        final float distance = offset > itemHeight / 2f ? itemHeight - offset : -offset;
        if (distance == 0) {
            handler.sendEmptyMessage(3000);
            return;
        }
        future = executor.scheduleWithFixedDelay(new Runnable() {
            float remaining = distance;

            @Override
            public void run() {
                float step = remaining * 0.1f;
                if (Math.abs(step) < 1f) step = Math.signum(remaining) * Math.min(1f, Math.abs(remaining));
                remaining -= step;
                totalScrollY += step;
                if (Math.abs(remaining) < 0.5f) {
                    totalScrollY += remaining;
                    remaining = 0;
                    a();
                    handler.sendEmptyMessage(3000);
                }
                handler.sendEmptyMessage(1000);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Stops a running fling or settle. */
    public void a() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Tells the listener the settled item. */
    public final void i() {
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    public final int c() {
        return initPosition;
    }

    public final float d() {
        return itemHeight;
    }

    public final int e() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final float f() {
        return totalScrollY;
    }

    public final boolean g() {
        return isLoop;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    private int indexAt(int steps) {
        int count = e();
        if (count == 0) return -1;
        int index = initPosition + steps;
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return index < 0 || index >= count ? -1 : index;
    }

    private int getCurrentItem() {
        int index = indexAt(Math.round(totalScrollY / itemHeight));
        if (index < 0) index = Math.round(totalScrollY / itemHeight) < 0 ? 0 : e() - 1;
        return Math.max(0, index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            left = getWidth() / 4f;
            right = getWidth() * 3 / 4f;
        }
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);
        if (adapter == null) return;
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - base * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = indexAt(base + k);
            if (index < 0) continue;
            float y = centerY + k * itemHeight - offset;
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? paintCenter : paintOuter;
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        float minScroll = -initPosition * itemHeight;
        float maxScroll = (e() - 1 - initPosition) * itemHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a();
                downTime = System.currentTimeMillis();
                downY = event.getRawY();
                lastY = downY;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    totalScrollY = Math.max(minScroll, Math.min(maxScroll, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                if (!fling) {
                    boolean click = Math.abs(event.getRawY() - downY) < itemHeight / 4f
                            && System.currentTimeMillis() - downTime < 300;
                    if (click && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        int steps = (int) Math.floor((event.getY() - (getHeight() / 2f - itemHeight / 2f)) / itemHeight);
                        float target = totalScrollY + steps * itemHeight;
                        if (!isLoop) target = Math.max(minScroll, Math.min(maxScroll, target));
                        totalScrollY = target;
                        a(ACTION.CLICK);
                    } else {
                        a(ACTION.DAGGLE);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
