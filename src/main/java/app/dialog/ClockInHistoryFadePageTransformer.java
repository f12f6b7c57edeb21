/*
 * Fades pages of the history view pager by their distance from the centre; the activity passed to
 * the constructor is not kept.
 */
package app.dialog;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.rk.android.dongchangfu.ui.patrol.ClockInHistoryActivity;

public class ClockInHistoryFadePageTransformer implements ViewPager.PageTransformer {

    public ClockInHistoryFadePageTransformer(ClockInHistoryActivity activity) {
    }

    /**
     * ·<li>position<0,怎前一个页面
     * <li>position>0,怎后一个页面
     * <li>position<-1,或者position>1,怎完全不可见
     */
    @Override
    public void transformPage(View view, float position) {
        // Alpha is the square root of 1 minus the distance, floored at 0: position 0 gives 1,
        // ±0.75 gives 0.5, ±1 or beyond gives 0.
        view.setAlpha((float) Math.sqrt(Math.max(0f, 1 - Math.abs(position))));
    }
}
