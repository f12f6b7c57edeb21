/*
 * Turns location results into the clock-in screen's address line and map position. On success it
 * rebuilds the activity's address from the reported address parts, moves the map to the fix and
 * shows the address. On failure it animates the map to fixed default coordinates. Both paths do
 * nothing while the activity's map is null.
 */
package app.dialog;

import app.json.CommonHelper;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.rk.android.dongchangfu.ui.patrol.ClockInNewActivity;

import app.callback.LocationCallback;

public class ClockInLocationListener implements LocationCallback {

    public final ClockInNewActivity activity;

    public ClockInLocationListener(ClockInNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {
        if (location != null && activity.baiduMap != null) {
            //保存位置
            activity.addressName = "";

            // Parts are appended in the order province, city, district, street, street number, and
            // each empty or null part is skipped.
            if (!TextUtils.isEmpty(location.getAddress().province))
                ClockInNewActivity.appendAddress(activity, location.getAddress().province);
            if (!TextUtils.isEmpty(location.getAddress().city))
                ClockInNewActivity.appendAddress(activity, location.getAddress().city);
            if (!TextUtils.isEmpty(location.getAddress().district))
                ClockInNewActivity.appendAddress(activity, location.getAddress().district);
            if (!TextUtils.isEmpty(location.getAddress().street))
                ClockInNewActivity.appendAddress(activity, location.getAddress().street);
            if (!TextUtils.isEmpty(location.getAddress().streetNumber)) {
                // The 号 suffix is added only when missing, so 12 becomes 12号 and 12号 stays as it
                // is.
                if (location.getAddress().streetNumber.endsWith("号"))
                    ClockInNewActivity.appendAddress(activity, location.getAddress().streetNumber);
                else
                    ClockInNewActivity.appendAddress(activity, location.getAddress().streetNumber + "号");
            }


            activity.animateMapStatus(location.getLatitude(), location.getLongitude());

            Log.e("address=1=", activity.addressName);

            // The label is set only after every part has been appended, so it shows the complete
            // address.
            activity.tvEnt.setText(activity.addressName);
        }
    }

    @Override
    public void failed() {
        if (activity.baiduMap != null) {
            //定位失败，将地图移到默认位置
            MapStatusUpdate mapStatusUpdate = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 15);
            activity.baiduMap.animateMapStatus(mapStatusUpdate, 1200);
        }
    }
}
