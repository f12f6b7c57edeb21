/*
 * Holds the activity, the loading flag and the keyword for an outport way query.
 */
package app.enterprise;

import android.app.Activity;

public class OutportWayQueryParams {
    public Activity activity;
    public boolean showLoading;
    public String keyword;

    public OutportWayQueryParams(Activity activity, boolean showLoading, String keyword) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.keyword = keyword;
    }
}
