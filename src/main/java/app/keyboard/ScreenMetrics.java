package app.keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Bar sizes of an activity's screen: the status bar height, the navigation bar height, and the
 * offset between the top of the window and the end of the status bar.
 */
public class ScreenMetrics {
    public final int statusBarHeight;
    public final int navigationBarHeight;
    public final int windowOffset;
    public final boolean navigationBarPresent;

    public ScreenMetrics(Activity activity) {
        Resources res = activity.getResources();
        statusBarHeight = dimen(res, "status_bar_height");
        navigationBarHeight = dimen(res, "navigation_bar_height");
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        windowOffset = frame.top > statusBarHeight ? frame.top - statusBarHeight : 0;
        navigationBarPresent = navigationBarHeight > 0 && hasBarSpace(activity);
    }

    public boolean hasNavigationBar() {
        return navigationBarPresent;
    }

    private static int dimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True when the real screen is larger than the app's display area, i.e. a bar takes room. */
    private static boolean hasBarSpace(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(real);
        } else {
            display.getMetrics(real);
        }
        Point size = new Point();
        display.getSize(size);
        return real.heightPixels > size.y || real.widthPixels > size.x;
    }
}
