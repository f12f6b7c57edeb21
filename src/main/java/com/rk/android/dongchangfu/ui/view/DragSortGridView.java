package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView whose items can be dragged to a new place: a long press picks the item up and lifting
 * the finger over another item reports the move to the reordering listener.
 */
public class DragSortGridView extends GridView {

    public OnReorderingListener reorderingListener;
    public int dragPosition = INVALID_POSITION;

    public DragSortGridView(Context context) {
        super(context);
        init();
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                if (reorderingListener == null) {
                    return false;
                }
                dragPosition = position;
                return true;
            }
        });
    }

    public void setOnReorderingListener(OnReorderingListener listener) {
        this.reorderingListener = listener;
        if (listener == null) {
            dragPosition = INVALID_POSITION;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition != INVALID_POSITION) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                int from = dragPosition;
                dragPosition = INVALID_POSITION;
                if (to != INVALID_POSITION && to != from && reorderingListener != null) {
                    reorderingListener.reorder(from, to);
                }
                return true;
            } else if (action == MotionEvent.ACTION_CANCEL) {
                dragPosition = INVALID_POSITION;
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnReorderingListener {
        void reorder(int from, int to);
    }
}
