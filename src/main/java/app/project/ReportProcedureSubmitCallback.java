/*
 * Handles the procedure-report submit result. Success posts a MessageEvent with code 50001 on the
 * default EventBus, shows a success toast and closes the page.
 */
package app.project;

import android.text.TextUtils;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectReportProcedureActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

/**
 * 流程上报提交回调接口
 */
public class ReportProcedureSubmitCallback implements DataCallback<String> {
    public final ProjectReportProcedureActivity activity;
    
    public ReportProcedureSubmitCallback(ProjectReportProcedureActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(String msg) {
        // Unlike the other submit callbacks, this one shows the server's message when there is
        // one. The fixed failure text is used only for a null or empty message.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils2.showShortToast("提交失败！");
        } else {
            ToastUtils2.showShortToast(msg);
        }
    }
    
    @Override
    public void success(DataResult_<String> result) {
        // Code 50001 marks this event as a procedure report, apart from 50002 and 50003.
        EventBus.getDefault().post(new MessageEvent<String>(50001));
        ToastUtils2.showShortToast("提交成功！");
        activity.doFinish();//销毁当前页面
    }
}
