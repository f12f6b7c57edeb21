package app.enterprise;

import android.app.Activity;

/**
 * Inputs for saving a new poll: its name, its poll type and the outport type.
 */
public class OutportPollParams {
    public Activity activity;
    public boolean showLoading;
    public String pollName;
    public String pollTypeCode;
    public String type;

    public OutportPollParams(Activity activity, boolean showLoading, String pollName, String pollTypeCode, String type) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.pollName = pollName;
        this.pollTypeCode = pollTypeCode;
        this.type = type;
    }
}
