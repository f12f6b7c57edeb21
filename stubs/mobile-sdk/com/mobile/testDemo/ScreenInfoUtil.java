/* Stand-in for a helper of the vendor's com.mobile demo (not in the sources): screen size. */
package com.mobile.testDemo;

import android.content.Context;

public class ScreenInfoUtil {
    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
