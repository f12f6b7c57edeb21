/*
 * Checks the dispatch choices on CommandCenterDetailsActivity and sends them with
 * sendCommandCenterRequest. A department must be chosen, and a contact is also required when the
 * department type name is 公共. uploadId and the department type id must be non-empty before the
 * parameter map is built.
 */
package app.commandcenter;

import android.text.TextUtils;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import app.nav.UserSession;

import app.util4.ToastUtils2;

// 派发
public class SubmitClickListener implements View.OnClickListener {
    public final CommandCenterDetailsActivity activity;

    public SubmitClickListener(CommandCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedDept == null) {
            ToastUtils2.showShortToast("请选择部门");
            return;
        }
        if ("公共".equals(activity.selectedDept.getTypeName()) && TextUtils.isEmpty(activity.contactId)) {
            ToastUtils2.showShortToast("请选择派遣人员");
            return;
        }
        String deptId = activity.selectedDept.getTypeId();
        String contactId = activity.contactId;
        // Unlike the two checks above, this one returns without a toast.
        if (TextUtils.isEmpty(activity.uploadId) || TextUtils.isEmpty(deptId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Keys do not match field names: the department typeId goes under taskType and contactId
        // under deptId. deptId is sent only when a contact was chosen.
        params.put("type", activity.actionType);
        params.put("taskType", deptId);
        params.put("taskId", activity.taskId);
        params.put("uploadId", activity.uploadId);
        if (!TextUtils.isEmpty(contactId)) {
            params.put("deptId", contactId);
        }
        // UserSession.getUser() must return a user here, or building the parameters fails.
        params.put("userId", UserSession.getUser().getId());
        params.put("userName", UserSession.getUser().getUserName());
        activity.sendCommandCenterRequest(params);

    }
}
