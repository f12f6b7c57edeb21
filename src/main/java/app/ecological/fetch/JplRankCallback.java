/*
 * Fetches one of two ranking lists and delivers it to a Handler. The constructor reads the session
 * once to set the id and the channel flag. requestJplData then picks a server and a code string
 * and sends the request with this object as callback. success parses an XunJianRank array into an
 * ArrayList and sends it under what 100277. A null parse and an exception while building the
 * request both go through failed, which sends an empty message under 100082.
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

import prefs.AppChannel;

import java.util.ArrayList;
import java.util.Arrays;

public class JplRankCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String dataId;
    /**
     * Sent with the request: "9" for account type 1, and an empty string for any other account.
     */
    public String channelFlag;
    /**
     * Only the value 1 is treated specially; for example, 0 and 2 both lead to the same request.
     */
    public int rankType;

    public JplRankCallback(Activity activity, boolean showLoading, int rankType, Handler handler) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.rankType = rankType;
        this.handler = handler;
        // getAccountType() is dereferenced here, so the session must already hold an account type
        // when this object is built.
        if (UserSession.getAccountType().equals("1")) {
            channelFlag = "9";
            dataId = UserSession.getWeiJianUserId();
        } else {
            channelFlag = "";
            dataId = UserSession.getUserId();
        }
    }

    public void requestJplData() {
        try {
            RetrofitUtil_String request = new RetrofitUtil_String(activity, showLoading);
            // rank type 1 queries a34004, any other a34002
            if (TextUtils.isEmpty(UserSession.getZjInsAccount())) {
                if (rankType == 1) {
                    RequestService service = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                    request.sendRequest(service.getJPLData(17, dataId, "a34004", AppChannel.getChannelId(), channelFlag), this);
                } else {
                    RequestService service = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                    request.sendRequest(service.getJPLData(17, dataId, "a34002", AppChannel.getChannelId(), channelFlag), this);
                }
            } else {
                if (rankType == 1) {
                    RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                    request.sendRequest(service.getJPLData(17, dataId, "a34004", AppChannel.getChannelId(), channelFlag), this);
                } else {
                    RequestService service = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                    request.sendRequest(service.getJPLData(17, dataId, "a34002", AppChannel.getChannelId(), channelFlag), this);
                }
            }
        } catch (Exception e) {
            // Errors while building or sending the request become the same failure message the
            // handler gets for a failed response.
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
        // A null parse is reported as a failure, so the handler never receives a null list under
        // the success code.
        if (array == null) {
            failed(null);
            return;
        }
        ArrayList<XunJianRank> list = new ArrayList<>(Arrays.asList(array));
        Message msg = new Message();
        msg.what = 100277;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
