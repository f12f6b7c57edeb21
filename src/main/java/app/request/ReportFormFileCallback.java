/*
 * Parses a string reply into a ReportFormFile and hands it to the caller's Handler. A parsed
 * object is sent as message 100083 with the file in obj. A null parse, or a later failure, gives
 * message 100082 with no object. Without a handler, both paths do nothing.
 */
package app.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ReportFormFile;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 描述　: 报表文件请求结果
 */
public class ReportFormFileCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public Handler handler;
    public String tag;

    public ReportFormFileCallback(Activity activity, boolean showProgress, Handler handler, String tag) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void success(String resultString) {
        final ReportFormFile reportFile = CommonHelper.fromJsonClass(resultString, ReportFormFile.class);
        // Failure is checked before the handler, but failed then returns at once when the handler
        // is null.
        if (reportFile == null) {
            failed("");
            return;
        }
        if (handler == null) {
            return;
        }
        // A Message is allocated directly rather than taken from the handler's pool.
        Message msg = new Message();// 建立一个消息对象
        msg.what = 100083;// 设置消息对象的标志
        msg.obj = reportFile;// 将消息的对象附加到消息对象里
        handler.sendMessage(msg);
    }

    /**
     * 请求失败
     *
     * @param reason
     */
    @Override
    public void failed(String reason) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();// 建立一个消息对象
        msg.what = 100082;// 设置消息对象的标志
        // Unlike success, this calls handleMessage directly, so the message runs at once on the
        // calling thread instead of being queued on the handler's looper.
        handler.handleMessage(msg);
    }
}
