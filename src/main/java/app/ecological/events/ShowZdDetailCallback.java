/*
 * On success, the JSON text is parsed with Gson. The response's getMeterial value is stored in the
 * activity's penLinId and, when not empty, passed to loadPenLinInfo. Failures are ignored.
 */
package app.ecological.events;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.PenLinInfoResp;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import app.callback.StringResultCallback;

/**
 * 解析 PenLinInfoResp 并交给 ShowZdDetailActivity 加载的回调
 */
public class ShowZdDetailCallback implements StringResultCallback {

    public final ShowZdDetailActivity activity;

    public ShowZdDetailCallback(ShowZdDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String value) {
        // Empty or null text stops here, before Gson sees it.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            Gson gson = new Gson();
            PenLinInfoResp response = gson.fromJson(value, PenLinInfoResp.class);
            if (response != null) {
                // penLinId is written before the emptiness check, so an empty value still
                // overwrites the previous one.
                activity.penLinId = response.getMeterial();
                if (TextUtils.isEmpty(activity.penLinId)) {
                    return;
                }
                activity.loadPenLinInfo(activity.penLinId);
            }
        } catch (Exception ex) {
            // Exceptions from parsing or loading are printed and not rethrown.
            ex.printStackTrace();
        }
    }

    @Override
    public void failed(String message) {}
}
