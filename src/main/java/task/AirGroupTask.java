/*
 * Handles the string response of an AirGroup list request. success parses the body as a JSON array
 * with Gson and posts it on the default EventBus under 100224. failed posts 100225 through
 * CommonHelper, whatever the error text.
 */
package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.source.AirGroup;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取 AirGroup 列表
 */
public class AirGroupTask implements StringResultCallback {

    public Activity activity;
    public boolean showDialog;
    public String entId;

    public AirGroupTask(Activity activity, boolean showDialog, String entId) {
        this.activity = activity;
        this.showDialog = showDialog;
        this.entId = entId;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100225, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("TAG", "WG = " + data);

        Gson gson = new Gson();
        AirGroup[] airGroups = gson.fromJson(data, AirGroup[].class);

        // A null parse, as Gson returns for an empty or JSON null body, and an empty array both
        // become an empty mutable list, so subscribers never receive null.
        List<AirGroup> list = null == airGroups || 0 == airGroups.length ? new ArrayList<AirGroup>() : new ArrayList<AirGroup>(Arrays.asList(airGroups));

        EventBus.getDefault().post(new MessageEvent(100224, list));
    }

}
