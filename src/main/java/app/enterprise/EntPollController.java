package app.enterprise;

import android.app.Activity;

/**
 * Inputs for loading polls: by type only, or the polls already chosen for one outport (type,
 * outport code and serial all given).
 */
public class EntPollController {
    public Activity activity;
    public boolean showLoading;
    public String pollTypeCode;
    public String outportCode;
    public String serial;

    public EntPollController(Activity activity, boolean showLoading, String pollTypeCode, String outportCode, String serial) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.pollTypeCode = pollTypeCode;
        this.outportCode = outportCode;
        this.serial = serial;
    }
}
