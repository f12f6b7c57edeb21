package app.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ResponsibleUnit;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * Loads the responsible units of a unit, each with its leaders and people, for the dispatch pickers
 * (责任单位 / 责任人) of the event details: 100300 with the list on success, 100304 on failure.
 */
public class ResponsibleUnitLoader implements StringResultCallback {

    public Activity activity;
    public Handler handler;

    public ResponsibleUnitLoader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void loadUnits(String unitId) {
        try {
            new RetrofitUtil_String(activity, true).sendRequest(RequestUtil.getInstance().requestRetrofitWeiJian()
                    .create(RequestService.class).getResUnit(unitId), this);
        } catch (Exception e) {
            e.printStackTrace();
            failed(null);
        }
    }

    @Override
    public void success(String data) {
        ResponsibleUnit[] units = CommonHelper.fromJsonClass(data, ResponsibleUnit[].class);
        if (units == null) {
            failed(null);
        } else if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 100300, new ArrayList<>(Arrays.asList(units))));
        }
    }

    @Override
    public void failed(String error) {
        if (handler != null) handler.sendEmptyMessage(100304);
    }
}
