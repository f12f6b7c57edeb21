/*
 * Retrofit request whose response comes back as a raw string, which RegisterCallback parses; only
 * the activity and progress flag reach the superclass.
 */
package my;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.my.RegisterActivity;
import com.rk.android.library.http.RetrofitUtil_String;

public class RegisterRequest extends RetrofitUtil_String {
    public RegisterRequest(RegisterActivity activity, Activity mActivity, boolean showProgress) {
        super(mActivity, showProgress);
    }
}
