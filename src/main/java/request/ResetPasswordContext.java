package request;

import android.app.Activity;

import app.request.ResetPasswordOwner;

/**
 * One "forgot password" reset: the phone, the new password and the SMS code, with the screen and
 * whether to show the progress dialog. The phone and the password are also the owner's two
 * parameters, which the success event 100057 carries.
 */
public class ResetPasswordContext extends ResetPasswordOwner {
    public boolean showProgress;
    public String phone;
    public String password;
    public String code;

    public ResetPasswordContext(Activity activity, boolean showProgress, String phone, String password, String code) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.firstParam = phone;
        this.secondParam = password;
    }
}
