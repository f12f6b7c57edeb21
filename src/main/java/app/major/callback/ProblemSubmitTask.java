/*
 * Declares a RetrofitUtil_Data request typed to String results; the constructor forwards the
 * Activity context and the showInLoading flag to the superclass.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProblemActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

public class ProblemSubmitTask extends RetrofitUtil_Data<String> {

    public ProblemSubmitTask(MajorSubmitProblemActivity activity,
                             Activity context,
                             boolean showInLoading) {
        super(context, showInLoading);
    }
}
