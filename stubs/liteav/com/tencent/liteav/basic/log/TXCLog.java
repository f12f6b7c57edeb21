/* Stand-in for Tencent LiteAV's logger (the served LiteAVSDK_TRTC AAR is not used: 688 classes and native
 * code for 3 helper lines); writes to android.util.Log. */
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
