/*
 * Receives the person picked in DeptTreeDialog and stores their id and name on
 * ProjectReportInstructionsActivity, then shows the name in tvPeople.
 */
package app.project;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportInstructionsActivity;

import app.commandcenter.DeptTreeDialog;

/**
 * 人员选择回调接口
 */
public class PeopleSelectCallback implements DeptTreeDialog.ResultListener {
    public final ProjectReportInstructionsActivity activity;
    
    public PeopleSelectCallback(ProjectReportInstructionsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void Result(String userName, final String userId) {
        activity.transactorId = userId;
        // The name field is set before setText reads it, so the label always shows the newly
        // picked person.
        activity.transactorName = userName;
        activity.tvPeople.setText(activity.transactorName);
    }
}
