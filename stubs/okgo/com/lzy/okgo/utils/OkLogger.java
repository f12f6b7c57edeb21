/* Stand-in for OkGo's logger (not served); writes to android.util.Log. */
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
