package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.TaskEntity;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

/**
 * Result request of the task lists, with or without the loading dialog; the result is parsed as a TaskEntity.
 */
public class LoadingRequestHelper extends RetrofitUtil_Result<TaskEntity> {

    public LoadingRequestHelper(Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
