/*
 * Declares a RetrofitUtil_Data request typed to String results; the constructor forwards the
 * Activity context and the showInLoading flag to the superclass.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProcedureActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

public class ProcedureSubmitTask extends RetrofitUtil_Data<String> {

    public ProcedureSubmitTask(MajorSubmitProcedureActivity activity,
                               Activity context,
                               boolean showInLoading) {
        super(context, showInLoading);
    }
}
