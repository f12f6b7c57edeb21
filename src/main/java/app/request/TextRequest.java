/*
 * Subclass of RetrofitUtil_String; the constructor passes the activity and progress flag to the
 * parent constructor.
 */
package app.request;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_String;

public class TextRequest extends RetrofitUtil_String {

    public TextRequest(SpecialInfoCallback callback, Activity activity, boolean showProgress){
        super(activity, showProgress);
    }

}
