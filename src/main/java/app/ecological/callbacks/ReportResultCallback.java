/*
 * Handles a report reply without posting any event: the JSON body is parsed into a map, a true
 * updateResult deletes the local media files, shows a success toast and finishes the activity, and
 * other results go through failed().
 */
package app.ecological.callbacks;

import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.util4.FileOpenUtil;
import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;

import java.util.Map;

public class ReportResultCallback implements StringResultCallback {

    public final AirReportActivity activity;

    public ReportResultCallback(AirReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String response) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(response) ? "上报失败!" : response);
    }

    @Override
    public void success(String response) {
        try {
            Gson gson = new Gson();
            Map<String, Object> reMap = gson.fromJson(response, new TypeToken<Map<String, Object>>() {
            }.getType());

            // A null map, as Gson gives for an empty body, counts as a failure.
            if (reMap == null) {
                failed("");
                return;
            }

            // Requires updateResult to be present and boolean: a missing value fails on unboxing
            // and a non-boolean one fails on the cast, and neither exception is caught by the
            // JsonSyntaxException handler below.
            boolean isSuccess = (boolean) reMap.get("updateResult");
            if (!isSuccess) {
                failed("");
                return;
            }

            // Delete local media files after a successful report
            if (AirReportActivity.reportMediaList != null && AirReportActivity.reportMediaList.size() > 0) {
                for (int i = 0; i < AirReportActivity.reportMediaList.size(); i++) {
                    String path = AirReportActivity.reportMediaList.get(i).getPath();
                    // Paths containing "http" are remote and are not deleted.
                    if (!path.contains("http")) {
                        FileOpenUtil.deleteFile(path);
                    }
                }
            }

            ToastUtils2.showShortToast("上报成功!");
            activity.doFinish();
        } catch (JsonSyntaxException e) {
            failed("上报失败!");
        }
    }
}
