/*
 * Holds the activity and progress flag; PollutionFactorCallback takes its fallback error text from
 * this activity.
 */
package app.enterprise;

import android.app.Activity;

/**
 * 污染因子
 */
public class PollutionFactorContext {

    public Activity activity;
    public boolean showProgress;

    public PollutionFactorContext(Activity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }
}
