package app.ecological.events;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ReportFormFile;
import com.rk.android.dongchangfu.ui.service.ecological.ReportFormActivity;

import app.util4.ToastUtils2;

import java.util.List;

/**
 * 100081 carries the report list (ReportFormListCallback), 100083 one report's attachment
 * (ReportFormFileCallback), 100082 a failed request of either.
 */
public class ReportFormHandler extends Handler {

    public final ReportFormActivity activity;

    public ReportFormHandler(ReportFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                ReportFormActivity.applyReportForms(activity, (List) msg.obj);
                break;
            case 100083:
                ReportFormActivity.openReportFile(activity, (ReportFormFile) msg.obj);
                break;
            case 100082:
                ToastUtils2.showShortMessage("获取数据失败");
                break;
            default:
                break;
        }
    }
}
