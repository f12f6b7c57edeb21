/*
 * Fetches a command-center list and publishes the parsed result on the default EventBus. The paiFa
 * flag chosen at construction decides both which RequestService endpoint loadCommandCenter calls
 * and which entity class success parses into, so the two always stay paired. With paiFa true the
 * body becomes a CommandCenterPaiFa posted under 100159; otherwise it becomes a CommandCenter
 * posted under 100145. failed posts 100146.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.CommandCenter;
import com.rk.android.dongchangfu.entity.CommandCenterPaiFa;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 指挥中心列表回调
 */
public class CommandCenterListCallback implements StringResultCallback {
    public Activity activity;
    public boolean showProgress;
    public Map<String, String> params;
    /**
     * Set only through the constructor. The same value must govern both the request and the
     * parsing, or a response would be read into the wrong class.
     */
    public boolean paiFa = false;

    public CommandCenterListCallback(Activity activity, boolean showProgress, Map<String, String> params, boolean paiFa) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.params = params;
        this.paiFa = paiFa;
    }

    public void loadCommandCenter() {
        try {
            new RetrofitUtil_String(activity, showProgress)
                    .sendRequest(paiFa
                            ? RequestUtil.getInstance().requestService().create(RequestService.class).
                                    getCommandCenterListPaiFaJiLu(params)
                            : RequestUtil.getInstance().requestService().create(RequestService.class).
                                    getCommandCenterList(params),
                            this);
        } catch (Exception e) {
            // An exception while building the request is only printed. failed is not called, so no
            // 100146 event is posted in that case.
            e.printStackTrace();
        }
    }

    @Override
    public void failed(String result) {
        CommonHelper.postMessage(100146, EventBus.getDefault());
    }

    @Override
    public void success(String result) {
        if (paiFa) {
            CommandCenterPaiFa commandCenter = CommonHelper.fromJsonClass(result, CommandCenterPaiFa.class);
            EventBus.getDefault().post(new MessageEvent(100159, commandCenter));
        } else {
            CommandCenter commandCenter = CommonHelper.fromJsonClass(result, CommandCenter.class);
            EventBus.getDefault().post(new MessageEvent(100145, commandCenter));
        }

    }
}
