/*
 * Holds the activity, progress flag and account shared by a request and its callback, as
 * ResetPasswordCodeCallback and StringDataRequest take it.
 */
package app.request;

import android.app.Activity;

public class RequestContext {
    public Activity activity;
    public boolean showProgress;
    public String account;

    public RequestContext(Activity activity, boolean showProgress, String account) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.account = account;
    }
}
