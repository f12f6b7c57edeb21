/*
 * Submits an audit decision for an event and reports whether the server accepted it. submitCheck
 * sends getChouchaShenhe with the event id, a user id, the suggestion, the status and status code
 * as strings, the location and the channel, and passes this object as the callback. The reply is
 * read as a JSON object for its updateResult flag. True yields message 100292. A null map, a false
 * flag or an exception while building the call yields 100293 through failed.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.ecological.EventHandle;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.Map;

import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.nav.UserSession;

/**
 * 提交事件审核
 *
 */
public class EventCheckCallback implements StringResultCallback {
    public Activity activity = null;
    public boolean loading = false;
    public Handler handler = null;
    /**
     * Source of every request parameter except the user id and channel. It is read when
     * submitCheck runs, so changes made before that call are what get sent.
     */
    public EventHandle eventHandle;

    public EventCheckCallback(Activity activity, boolean loading, Handler handler, EventHandle eventHandle) {
        this.activity = activity;
        this.loading = loading;
        this.handler = handler;
        this.eventHandle = eventHandle;
    }

    public void submitCheck() {
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(activity, loading);

            retrofit2.Call<String> listCall = null;
            // 按账号类型选择服务端
            if (UserSession.getAccountType().equals("1")) {
                // Account type "1" uses the WeiJian backend with the WeiJian user id. Other
                // accounts use the regular user id on the report backend, or on the ZJ_ins backend
                // when the ZJ inspection flag is set. Status values are turned into strings by
                // concatenation, for example 2 becomes "2".
                listCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class).getChouchaShenhe(
                        eventHandle.getEventId(), UserSession.getWeiJianUserId(),

                        eventHandle.getSuggest(), "" + eventHandle.getStatus(), "" + eventHandle.getStatusCode(),

                        eventHandle.getLongitude(), eventHandle.getLatitude(), eventHandle.getAddress(), AppChannel.getChannelId());

            } else {
                if (TextUtils.isEmpty(UserSession.getZjInsFlag())) {
                    listCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getChouchaShenhe(
                            eventHandle.getEventId(), UserSession.getUserId(),

                            eventHandle.getSuggest(), "" + eventHandle.getStatus(), "" + eventHandle.getStatusCode(),

                            eventHandle.getLongitude(), eventHandle.getLatitude(), eventHandle.getAddress(), AppChannel.getChannelId());

                } else {
                    listCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getChouchaShenhe(
                            eventHandle.getEventId(), UserSession.getUserId(),

                            eventHandle.getSuggest(), "" + eventHandle.getStatus(), "" + eventHandle.getStatusCode(),

                            eventHandle.getLongitude(), eventHandle.getLatitude(), eventHandle.getAddress(), AppChannel.getChannelId());
                }
            }
            retrofitUtil.sendRequest(listCall, this);
        } catch (Exception e) {
            e.printStackTrace();
            failed(null);
        }
    }

    @Override
    public void failed(String message) {
        if (handler == null) {
            return;
        }
        // The message argument is not used, so every failure produces the same code 100293 with no
        // payload.
        Message msg = new Message();
        msg.what = 100293;
        handler.handleMessage(msg);
    }

    @Override
    public void success(String result) {
        if (handler == null) {
            return;
        }

        // Gson maps a JSON boolean inside this generic map to a Boolean, which the cast below
        // unboxes.
        Map<String, Object> map = new Gson().fromJson(result, new TypeToken<Map<String, Object>>() {
        }.getType());
        if(map==null){
            failed("");
            return;
        }
        if (handler == null) {
            return;
        }

        boolean updateResult = (boolean) map.get("updateResult");
        if (!updateResult) {
            // 保存失败
            failed("");
            return;
        }
        Message msg = new Message();
        msg.what = 100292;
        handler.handleMessage(msg);
        return;
    }

}
