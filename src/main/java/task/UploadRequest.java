/*
 * Extends RetrofitUtil_String for uploads, passing the activity and dialog flag to its
 * constructor.
 */
package task;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_String;

public class UploadRequest extends RetrofitUtil_String{

    public UploadRequest(UploadTask task, Activity activity, boolean showDialog) {
        super(activity, showDialog);
    }

}
