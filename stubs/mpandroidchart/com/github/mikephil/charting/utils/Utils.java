/* Stand-in for MPAndroidChart 3.1 (not served): small helpers. Written from the callers. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public abstract class Utils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
