/*
 * Parses a string reply as a JSON array of ReportForm and sends it to the caller's Handler. A
 * parsed array goes out as message 100081 with an ArrayList in obj. A null parse, or failed, gives
 * 100082. Without a handler, nothing is delivered.
 */
package app.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ReportForm;

import java.util.ArrayList;
import java.util.Arrays;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 描述　: 报表列表
 */
public class ReportFormListCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public Handler handler;

    public ReportFormListCallback(Activity activity, boolean showProgress, Handler handler) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.handler = handler;
    }

    @Override
    public void success(String resultString) {
        // Parsing to ReportForm[] reads a top-level JSON array; a reply that is not an array gives
        // null here or an exception from the helper.
        ReportForm[] forms = CommonHelper.fromJsonClass(resultString, ReportForm[].class);
        if (forms == null) {
            // The raw reply is passed as the reason, but failed does not read it.
            failed(resultString);
            return;
        }
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList that
        // receivers can add to or remove from.
        ArrayList<ReportForm> list = new ArrayList<ReportForm>(Arrays.asList(forms));

        if (handler == null) {
            return;
        }
        Message msg = new Message();// 建立一个消息对象
        msg.what = 100081;// 设置消息对象的标志
        msg.obj = list;// 将消息的对象附加到消息对象里
        // sendMessage queues the list for the handler's looper thread.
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
        // handleMessage runs the failure message at once on the calling thread instead of queuing
        // it.
        handler.handleMessage(msg);
    }
}
