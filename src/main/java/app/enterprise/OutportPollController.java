package app.enterprise;

import android.app.Activity;

/**
 * Inputs for looking up the polls of a poll type by keyword.
 */
public class OutportPollController {
    public Activity activity;
    public boolean showLoading;
    public String pollTypeCode;
    public String keyword;

    public OutportPollController(Activity activity, boolean showLoading, String pollTypeCode, String keyword) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.pollTypeCode = pollTypeCode;
        this.keyword = keyword;
    }
}
