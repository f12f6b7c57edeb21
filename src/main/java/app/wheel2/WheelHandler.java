/*
 * Runs WheelView actions for the message codes posted to it: 1000 calls invalidate, 2000 calls
 * a(ACTION.FLING) and 3000 calls i(). Any other code is ignored.
 */
package app.wheel2;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

/**
 * @Description: message handler
 */
public final class WheelHandler extends Handler {

    public final WheelView wheelView;


    public WheelHandler(WheelView wheelView) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // be created on a thread that has one; invalidate must also run on the thread that owns
        // the view.
        super();
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // redraw
            case 1000:
                wheelView.invalidate();
                break;
            // smooth scroll after a fling
            case 2000:
                wheelView.a(WheelView.ACTION.FLING);
                break;
            case 3000:
                wheelView.i();
                break;
        }
    }
}
