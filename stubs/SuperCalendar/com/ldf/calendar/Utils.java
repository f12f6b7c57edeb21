/* Stand-in for SuperCalendar (MagicMashRoom, not served): dp to px, the shared mark data that day cells read (keyed by
 * CalendarDate.toString()), and the slide of the list under the calendar to a given top. */
package com.ldf.calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import java.util.HashMap;

public final class Utils {
    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        markData = data != null ? data : new HashMap<String, String>();
    }

    /** Moves child so that its top ends at y, over duration ms, telling the parent's dependent views as it goes. */
    public static void scrollTo(final CoordinatorLayout parent, final RecyclerView child, int y, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(child.getTop(), y);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int top = (Integer) animation.getAnimatedValue();
                ViewCompat.offsetTopAndBottom(child, top - child.getTop());
                parent.dispatchDependentViewsChanged(child);
            }
        });
        animator.start();
    }
}
