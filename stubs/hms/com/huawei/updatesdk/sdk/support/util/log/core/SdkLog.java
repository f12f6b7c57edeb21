/* Stand-in for Huawei's update SDK logger (not served), used by the vendored ByteArrayPool; writes to
 * android.util.Log. */
package com.huawei.updatesdk.sdk.support.util.log.core;

import android.util.Log;

public class SdkLog {
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
