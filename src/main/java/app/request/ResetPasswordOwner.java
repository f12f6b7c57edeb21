package app.request;

import android.app.Activity;

/**
 * What a password reset request reports to: the screen (for its strings) and the two values the
 * success event carries.
 */
public class ResetPasswordOwner {
    public Activity activity;
    public String firstParam;
    public String secondParam;

    public ResetPasswordOwner() {
    }
}
