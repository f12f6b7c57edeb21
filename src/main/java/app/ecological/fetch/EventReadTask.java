package app.ecological.fetch;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.nav.UserSession;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import prefs.AppChannel;

/**
 * Marks one task operation as read on the server. The answer is not used: the list shows the new
 * state after its next reload.
 */
public class EventReadTask implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public String operId;

    public EventReadTask(Activity activity, boolean showLoading, String operId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.operId = operId;
    }

    public void request() {
        try {
            RequestService service = TextUtils.isEmpty(UserSession.getZjInsAccount())
                    ? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                    : RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
            new RetrofitUtil_String(activity, showLoading).sendRequest(service.changeTaskRead(operId, AppChannel.getChannelId()), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        request();
    }

    @Override
    public void success(String result) {
    }

    @Override
    public void failed(String message) {
    }
}
