/* Stand-in for the Huawei HMS logger HMSLog (not served), named by a decompiled helper in app.json.CommonHelper;
 * writes to android.util.Log. */
package com.huawei.hms.support.log;

import android.util.Log;

public class HMSLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
