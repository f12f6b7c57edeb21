/* Stand-in for Snake (youngfeng, not served): host(activity) wraps the content of an activity marked @EnableDragToClose in a
 * frame that follows a drag starting at the left edge and finishes the activity when the page is dragged past a third of its
 * width (otherwise the page slides back). */
package com.youngfeng.snake;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youngfeng.snake.annotations.EnableDragToClose;

public class Snake {
    private Snake() {
    }

    public static void host(Activity activity) {
        if (activity == null || !activity.getClass().isAnnotationPresent(EnableDragToClose.class)) return;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) return;
        View page = content.getChildAt(0);
        if (page instanceof DragFrame) return;
        content.removeView(page);
        DragFrame frame = new DragFrame(activity, activity);
        frame.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        content.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static final class DragFrame extends FrameLayout {
        private final Activity activity;
        private final float edge;
        private float downX;
        private boolean dragging;

        DragFrame(Context context, Activity activity) {
            super(context);
            this.activity = activity;
            this.edge = 24 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                dragging = downX <= edge;
            }
            return dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > edge / 3;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) return super.onTouchEvent(ev);
            View page = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (page != null) page.setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() - downX > getWidth() / 3f) {
                        activity.finish();
                    } else if (page != null) {
                        page.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
