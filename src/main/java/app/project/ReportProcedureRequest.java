/*
 * Request type for the procedure-report submission, with String data. The constructor forwards the
 * context and loading flag to RetrofitUtil_Data.
 */
package app.project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProcedureActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * 流程上报
 */
public class ReportProcedureRequest extends RetrofitUtil_Data<String> {
    public ReportProcedureRequest(final ProjectReportProcedureActivity activity, Activity context, boolean isShowLoading) {
        super(context, isShowLoading);
    }
}
