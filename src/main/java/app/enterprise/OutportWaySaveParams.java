/*
 * Holds the activity, the loading flag and the name of the outport way to save.
 */
package app.enterprise;

import android.app.Activity;

public class OutportWaySaveParams {
    public Activity activity;
    public boolean showLoading;
    public String wayName;

    public OutportWaySaveParams(Activity activity, boolean showLoading, String wayName) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.wayName = wayName;
    }
}
