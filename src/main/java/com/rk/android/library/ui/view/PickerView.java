package com.rk.android.library.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：选中项居中放大显示，上下拖动切换，松手后停在最近的一项并通知 PickerListener
 */
public class PickerView extends View {

    /**
     * 选中项变化回调
     */
    public interface PickerListener {
        void onItemSelected(String value);
    }

    public List<String> items = new ArrayList<>();
    public int selectedIndex;
    public PickerListener listener;
    public Paint paint;
    public float maxTextSize;
    public float minTextSize;
    public int textColor = Color.parseColor("#333333");
    /**
     * 拖动距离（像素），正值为向下拖动
     */
    public float moveLen;
    public float lastTouchY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        float density = getResources().getDisplayMetrics().density;
        maxTextSize = 20 * density;
        minTextSize = 14 * density;
    }

    public void setData(List<String> data) {
        items = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        if (selectedIndex >= items.size()) {
            selectedIndex = items.isEmpty() ? 0 : items.size() - 1;
        }
        moveLen = 0;
        invalidate();
    }

    /**
     * Selects the given value if present; otherwise the selection stays.
     */
    public void setSelected(String selected) {
        int index = items.indexOf(selected);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public void setSelected(int index) {
        if (index < 0 || index >= items.size()) return;
        selectedIndex = index;
        moveLen = 0;
        invalidate();
    }

    public String getSelectedItem() {
        if (items.isEmpty()) return "";
        return items.get(selectedIndex);
    }

    public void setOnSelectListener(PickerListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return maxTextSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * 5), heightMeasureSpec);
        int width = resolveSize((int) (maxTextSize * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) return;
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float h = itemHeight();
        int visible = (int) (getHeight() / h / 2) + 2;
        for (int offset = -visible; offset <= visible; offset++) {
            int index = selectedIndex + offset;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + offset * h + moveLen;
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setAlpha((int) (120 + 135 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.top + fm.bottom) / 2f;
            canvas.drawText(items.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                float h = itemHeight();
                while (moveLen > h / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    moveLen -= h;
                }
                while (moveLen < -h / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    moveLen += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                if (listener != null) {
                    listener.onItemSelected(getSelectedItem());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
