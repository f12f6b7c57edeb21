/* Stand-in for Tencent LiteAV's QLog (not served), named by a decompiled helper in app.json.CommonHelper;
 * writes warnings to android.util.Log. */
package com.tencent.rtmp.sharp.jni;

import android.util.Log;

public class QLog {
    public static void w(String tag, int level, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
