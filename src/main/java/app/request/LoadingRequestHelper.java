package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

/**
 * Result request of the task lists, with or without the loading dialog.
 */
public class LoadingRequestHelper extends RetrofitUtil_Result {

    public LoadingRequestHelper(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
