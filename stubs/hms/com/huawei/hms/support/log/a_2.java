/* Stand-in for an obfuscated logger class of Huawei HMS (not served), named by a decompiled helper in
 * app.json.CommonHelper; writes to android.util.Log. */
package com.huawei.hms.support.log;

import android.util.Log;

public class a_2 {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
