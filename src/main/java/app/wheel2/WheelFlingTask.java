package app.wheel2;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * @Description: fling Task
 */
public final class WheelFlingTask extends TimerTask {

    public final WheelView wheelView;

    public float velocity;

    public final float initialVelocity;

    public WheelFlingTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        this.initialVelocity = velocity;
        // Integer.MAX_VALUE marks velocity as not yet set; the first run replaces it with the clamped
        // initial value.
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // first run: velocity has not been set yet
        if (velocity == Integer.MAX_VALUE) {
            // restrict velocity
            if (Math.abs(initialVelocity) > 2000f) {
                // Clamped to ±2000: 3500 becomes 2000, and -2600 becomes -2000.
                velocity = initialVelocity > 0 ? 2000f : -2000f;
            } else {// limits are OK ,so take default velocity
                velocity = initialVelocity;
            }
        }

        // velocity is nearly used up: stop and let the handler smooth scroll
        if (Math.abs(velocity) >= 0f && Math.abs(velocity) <= 20f) {
            wheelView.a();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Each tick scrolls velocity/100, truncated: 2000 gives 20, and 150 gives 1.
        int dy = (int) (velocity / 100f);
        wheelView.setTotalScrollY(wheelView.f() - dy);

        // When g() is false, a scroll within a quarter item of an end is pinned there and bounced
        // back at ±40.
        if (!wheelView.g()) {
            float itemHeight = wheelView.d();
            float top = (-wheelView.c()) * itemHeight;
            float bottom = (wheelView.e() - 1 - wheelView.c()) * itemHeight;
            if (wheelView.f() - itemHeight * 0.25 < top) {
                top = wheelView.f() + dy;
            } else if (wheelView.f() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.f() + dy;
            }

            if (wheelView.f() <= top) {
                velocity = 40f;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.f() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40f;
            }
        }

        // Decays by 20 toward zero each tick; ±40 becomes ±20, so the stop branch fires on the
        // next run.
        if (velocity < 0) {
            velocity += 20f;
        } else {
            velocity -= 20f;
        }

        // ask the handler to redraw
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
