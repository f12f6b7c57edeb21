package app.util4;

/**
 * Ignores a second tap on the same view within half a second, so a submit is not sent twice.
 */
public class DoubleClickGuard {

    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }

    /** Same as above with the given interval in milliseconds. */
    public static synchronized boolean isFastDoubleClick(int viewId, long interval) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < interval;
        lastClickTime = now;
        lastViewId = viewId;
        return fast;
    }
}
