/*
 * Handles the problem-report submit result. Success posts a MessageEvent with code 50002 on the
 * default EventBus, shows a success toast and closes the page. Failure shows a fixed toast
 * whatever the server's message is.
 */
package app.project;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProblemActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

/**
 * 问题上报提交回调接口
 */
public class ReportProblemSubmitCallback implements DataCallback<String> {
    public final ProjectReportProblemActivity activity;
    
    public ReportProblemSubmitCallback(ProjectReportProblemActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast("提交失败！");
    }
    
    @Override
    public void success(DataResult_<String> result) {
        // Subscribers tell report types apart by code: 50002 here, 50003 for instructions and
        // 50001 for procedures.
        EventBus.getDefault().post(new MessageEvent<String>(50002));
        ToastUtils2.showShortToast("提交成功！");
        activity.doFinish();//销毁当前页面
    }
}
