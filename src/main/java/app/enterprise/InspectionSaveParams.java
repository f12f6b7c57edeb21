/*
 * Holds the activity, the loading flag and the EntInspection to be saved. InspectionSaveCallback
 * later posts that same inspection.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;

public class InspectionSaveParams {
    public Activity activity;
    public boolean showLoading;
    public EntInspection inspection;

    public InspectionSaveParams(Activity activity, boolean showLoading, EntInspection inspection) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.inspection = inspection;
    }
}
