/* Stand-in for MPAndroidChart 3.1 (not served): easing curves for chart animations, as functions
 * (3.1) and as the older option names. Written from the callers. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float t) {
            t *= 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        }
    };

    /** Older form: easing chosen by name. */
    public enum EasingOption {
        EaseInOutQuad(Easing.EaseInOutQuad);

        final EasingFunction function;

        EasingOption(EasingFunction function) {
            this.function = function;
        }
    }
}
