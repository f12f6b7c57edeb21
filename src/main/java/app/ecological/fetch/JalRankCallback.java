/*
 * Fetches a ranking list and delivers it to a Handler. requestJalData sends the request with this
 * object as its callback. success parses the response into an ArrayList of XunJianRank and sends
 * it under what 100310, while failed sends an empty message under 100082. The id sent with the
 * request is taken once from the session when the object is built, and results are dropped when
 * the handler is null.
 */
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

public class JalRankCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    /**
     * Session id sent with the request. It is fixed at construction, so this instance does not see
     * a later change in the session's account.
     */
    public String dataId;

    public JalRankCallback(Activity activity, boolean showLoading, Handler handler) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        if (UserSession.getAccountType().equals("1")) {
            dataId = UserSession.getWeiJianUserId();
        } else {
            dataId = UserSession.getUserId();
        }
    }

    public void requestJalData() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            // With no ZJ inspection account the request goes to the report server; otherwise it
            // goes to the ZJ_ins server. The call arguments are the same in both cases.
            if (TextUtils.isEmpty(UserSession.getZjInsAccount())) {
                RequestService service = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                request.sendRequest(service.getJALData(17, dataId, "2"), this);
            } else {
                RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                request.sendRequest(service.getJALData(17, dataId, "2"), this);
            }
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
        ArrayList<XunJianRank> list = new ArrayList<>(Arrays.asList(array));
        Message msg = new Message();
        msg.what = 100310;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
