/*
 * Builds a station list for a Handler from a JSON array response and passes the list through
 * AppUtils2.removeInvalidDetails before posting it as message 100081. Request failures post 100082
 * with no payload.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;

/**
 * 获取“站点列表”数据的回调方法
 *
 */
public class StationListSortCallback implements StringResultCallback {

    public Activity activity = null;
    public boolean loading = false;
    public Handler handler = null;
    public String stationId;

    public StationListSortCallback(Activity activity, boolean loading, Handler handler, String stationId) {
        this.activity = activity;
        this.loading = loading;
        this.handler = handler;
        this.stationId = stationId;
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
    public void success(String result) {

        if (handler == null) {
            return;
        }

        List<ZhanDianDetail> listData = null;
        ZhanDianDetail[] detailArray = CommonHelper.fromJsonClass(result, ZhanDianDetail[].class);

        if (detailArray != null && 0 != detailArray.length) {
            listData = new ArrayList<>(Arrays.asList(detailArray));
            // The list handed over is an ArrayList copy, not the fixed-size view from
            // Arrays.asList, so this call may change its size.
            AppUtils2.removeInvalidDetails(listData);
        } else {
            // A null or empty parse result skips that step and posts an empty list.
            listData = new ArrayList<>();
        }

        Message msg = new Message();
        msg.what = 100081;
        msg.obj = listData;

        handler.handleMessage(msg);
    }
}
