/*
 * Holds the activity, the loading flag and the inspection id used for one inspection detail query.
 */
package app.enterprise;

import android.app.Activity;

public class InspectionQueryParams {
    public Activity activity;
    public boolean showLoading;
    public String inspectionId;

    public InspectionQueryParams(Activity activity, boolean showLoading, String inspectionId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.inspectionId = inspectionId;
    }
}
