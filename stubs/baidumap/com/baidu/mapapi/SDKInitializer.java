/* Stand-in for the Baidu Map SDK (not served): the SDK's start-up. There is no map engine here, so
 * initialising only keeps the application context. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
