package app.enterprise;

import android.app.Activity;

/**
 * Inputs for loading an enterprise's inspection records. userId starts as the check person id;
 * the screen puts the signed-in user there when no check person is given.
 */
public class InspectionListParams {
    public Activity activity;
    public boolean showLoading;
    public String entCode;
    public String checkPersonId;
    public String userId;
    public int page;

    public InspectionListParams(Activity activity, boolean showLoading, String entCode, String checkPersonId, int page) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.entCode = entCode;
        this.checkPersonId = checkPersonId;
        this.userId = checkPersonId;
        this.page = page;
    }
}
