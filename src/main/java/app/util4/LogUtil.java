/*
 * Thin wrapper over android.util.Log. Every level, including error, is written only while the
 * static debug flag is true, and that flag is false until it is set.
 */
package app.util4;

import android.util.Log;

/**
 * Log管理类
 *
 */
public class LogUtil {

    public static String tag = "RK_LOG";

    public static boolean debug;

    public static final void debug(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }

    }

    public static final void error(String msg) {
        if (debug) {
            Log.e(tag, msg);
        }

    }

    public static final void info(String msg) {
        if (debug) {
            Log.i(tag, msg);
        }

    }

}
