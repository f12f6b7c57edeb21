package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.XunJianRank;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;

import prefs.AppChannel;

/**
 * On-time (jsl) ranking of the patrol units: 100276 with the list, 100082 on failure.
 */
public class JslRankTask implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String dataId;

    /**
     * The id is read from the session once, here, the same way as for the other rankings.
     */
    public JslRankTask(Activity activity, boolean showLoading, Handler handler) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        if (UserSession.getAccountType().equals("1")) {
            dataId = UserSession.getWeiJianUserId();
        } else {
            dataId = UserSession.getUserId();
        }
    }

    public void requestJslData() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            RequestService service = TextUtils.isEmpty(UserSession.getZjInsAccount())
                    ? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                    : RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
            request.sendRequest(service.getJSLData(17, dataId, AppChannel.getChannelId(), ""), this);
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
        Message msg = new Message();
        msg.what = 100082;
        handler.handleMessage(msg);
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        XunJianRank[] array = CommonHelper.fromJsonClass(json, XunJianRank[].class);
        ArrayList<XunJianRank> list = array == null ? new ArrayList<XunJianRank>() : new ArrayList<>(Arrays.asList(array));
        Message msg = new Message();
        msg.what = 100276;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
