/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): its logger,
 * writing to android.util.Log. */
package com.mobile.util;

import android.util.Log;

public class CLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
