/* Stand-in for Tencent TRTC's cloud object (not served), named by a decompiled helper in
 * app.json.CommonHelper: only its API log is used; it writes to android.util.Log. */
package com.tencent.liteav.trtc.impl;

import android.util.Log;

public class TRTCCloudImpl {
    public void apiLog(String msg) {
        Log.i("TRTCCloud", String.valueOf(msg));
    }
}
