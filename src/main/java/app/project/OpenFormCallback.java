/*
 * Takes the token response for opening a workflow form, checks it, and builds the form page URL
 * from its sid and the activity's process, task and open-state values. It then has the activity
 * load that URL. Both paths hide the activity's progress indicator first. Any problem in the
 * response ends with a toast instead of loading.
 */
package app.project;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.rk.android.module_oa.entity.AwsToken;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectEventDealDetailActivity;
import com.rk.android.library.entity.MsgResult;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class OpenFormCallback implements StringResultCallback {
    public final ProjectEventDealDetailActivity activity;
    public OpenFormCallback(ProjectEventDealDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void failed(String msg) {
        activity.hideProgress();
        ToastUtils2.showShortToast(msg);
    }
    
    @Override
    public void success(String result) {
        activity.hideProgress();
        // The anonymous TypeToken subclass keeps the full generic type MsgResult<AwsToken>, so the
        // nested result is parsed as AwsToken.
        MsgResult<AwsToken> msgResult = CommonHelper.fromJsonType(result, new TypeToken<MsgResult<AwsToken>>() {
        }.getType());
        // A null parse result or a missing inner result means no token, so a fixed message is
        // shown.
        if (msgResult == null || msgResult.getResult() == null) {
            ToastUtils2.showShortToast("获取TOKEN失败");
            return;
        }
        AwsToken dataValue = msgResult.getResult();
        // An inner result of "error" shows the server's msg. getResult() must not be null here, or
        // equals throws.
        if (dataValue.getResult().equals("error")) {
            ToastUtils2.showShortToast(dataValue.getMsg());
        } else {
            // getData() is read without a null check, so a response without data throws here.
            String sid = dataValue.getData().getSid();
            if (TextUtils.isEmpty(sid)) {
                ToastUtils2.showShortToast(dataValue.getMsg());
            } else {
                // With base B, sid S, process P, task T and state O, the URL is B +
                // "r/w?cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&sid=S&processInstId=P&taskInstId=T&openState=O".
                // The values are appended without encoding.
                StringBuilder tmpUrl = CommonHelper.newBuilderThree(
                        ServerSettings.get("base.oa") + "r/w?cmd=CLIENT_BPM_FORM_MAIN_PAGE_OPEN&sid=",
                        sid, "&processInstId=");
                String url = tmpUrl.append(activity.processInstId).append("&taskInstId=").append(activity.taskInstId)
                        .append("&openState=").append(activity.openState).toString();
                activity.loadUrl(url);
            }
        }
    }
}
