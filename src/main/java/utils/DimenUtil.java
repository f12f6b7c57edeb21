package utils;

import android.content.res.Resources;

/**
 * Converts dp values to pixels with the display density.
 */
public final class DimenUtil {

    private DimenUtil() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
