/*
 * Request type for the problem-report submission, with String data. It passes the context and
 * loading flag on to RetrofitUtil_Data.
 */
package app.project;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProblemActivity;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * 问题上报
 */
public class ReportProblemRequest extends RetrofitUtil_Data<String> {
    public ReportProblemRequest(final ProjectReportProblemActivity activity, Activity context, boolean isShowLoading) {
        super(context, isShowLoading);
    }
}
