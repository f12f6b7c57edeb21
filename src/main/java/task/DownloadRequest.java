/*
 * Extends RetrofitUtil_String for downloads, passing the activity and dialog flag to its
 * constructor.
 */
package task;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_String;

public class DownloadRequest extends RetrofitUtil_String{

    public DownloadRequest(DownloadTask task, Activity activity, boolean showDialog) {
        super(activity, showDialog);
    }

}
