/*
 * Request type for the instruction-form submission, with String data. The constructor forwards the
 * context and loading flag to RetrofitUtil_Data.
 */
package app.project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportInstructionsActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * 填报指示单
 */
public class ReportInstructionsRequest extends RetrofitUtil_Data<String> {
    public ReportInstructionsRequest(final ProjectReportInstructionsActivity activity, Activity context, boolean isShowLoading) {
        super(context, isShowLoading);
    }
}
