/*
 * Checks the server's answer to a report update and reports the outcome to a Handler. A JSON
 * object whose updateResult is true sends what 100272. A null parse or a false result goes through
 * failed, which sends what 100273 and shows a toast. Messages are queued with sendMessage, so the
 * handler processes them on its own looper.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.ecological.ReportWuranInfo;
import com.rk.android.hkvideo.R;

import java.util.Map;

public class UpdateReportCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public ReportWuranInfo report;
    public Handler handler;

    public UpdateReportCallback(Activity activity, boolean showLoading, ReportWuranInfo report, Handler handler) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.report = report;
        this.handler = handler;
    }

    @Override
    public void failed(String message) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100273;
        handler.sendMessage(msg);
        // A null or empty message falls back to the app's generic server-error string, so the
        // empty string passed from success always shows that text.
        ToastUtils2.showShortMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.str_server_error) : message);
    }

    @Override
    public void success(String json) {
        Map<String, Object> map = new Gson().fromJson(json,
                new TypeToken<Map<String, Object>>(){}.getType());
        if (map == null) {
            failed("");
            return;
        }
        if (handler == null) {
            return;
        }
        boolean result = (Boolean) map.get("updateResult");
        if (!result) {
            failed("");
            return;
        }
        Message msg = new Message();
        msg.what = 100272;
        handler.sendMessage(msg);
    }
}
