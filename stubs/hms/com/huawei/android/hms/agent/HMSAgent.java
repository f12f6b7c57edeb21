/* Stand-in for Huawei HMSAgent (not served): there are no Huawei Mobile Services here, so connect()
 * registers nothing and answers, on the main thread, with a non-zero (failure) result code. */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;

public final class HMSAgent {
    /** Result code: Huawei Mobile Services are not available. */
    public static final int RESULT_SERVICE_MISSING = 1;

    private HMSAgent() {
    }

    public static void connect(Activity activity, final ConnectHandler callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onConnect(RESULT_SERVICE_MISSING);
            }
        });
    }
}
