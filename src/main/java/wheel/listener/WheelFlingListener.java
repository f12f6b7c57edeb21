/*
 * Turns a fling gesture into a scroll on the wheel view using only the vertical velocity.
 */
package wheel.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

/**
 * 手势滑动事件
 *
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelFlingListener(final WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Horizontal velocity is ignored, and returning true marks the fling as handled.
        wheelView.scrollBy(velocityY);
        return true;
    }
}
