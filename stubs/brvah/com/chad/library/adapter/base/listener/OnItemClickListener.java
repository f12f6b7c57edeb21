/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the item-touch click listener that is
 * added with RecyclerView.addOnItemTouchListener. A tap on a row of a BaseQuickAdapter calls
 * onSimpleItemClick with the data position (header row not counted); a tap on one of the row's views
 * registered with BaseViewHolder.addOnClickListener calls onItemChildClick instead. Written from the
 * callers. */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    /** A tap on the row at this data position. */
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    /** A tap on a registered child view of the row at this data position. */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private final class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (!(holder instanceof BaseViewHolder) || holder.getLayoutPosition() == RecyclerView.NO_POSITION) {
                return false;
            }
            int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
            if (position < 0 || position >= adapter.getData().size()) {
                return false;
            }
            for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View childView = child.findViewById(id);
                if (childView != null && childView.isShown() && inView(childView, e.getX(), e.getY())) {
                    onItemChildClick(adapter, childView, position);
                    return true;
                }
            }
            onSimpleItemClick(adapter, child, position);
            return true;
        }
    }

    /** Whether the point, in the recycler view's coordinates, falls on the view. */
    private boolean inView(View view, float x, float y) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) x, (int) y);
    }
}
