/*
 * Passes a location fix to the page in the activity's WebView. Only network, GPS and offline fixes
 * are used. Their coordinates are converted by MapNavigator.transformCoordinates, wrapped as
 * BindLocation JSON and handed to the page's uploadLocation function on the UI thread. Other fix
 * types and the detecting and failed callbacks do nothing, and exceptions are only printed.
 */
package app.wisdom;

import app.json.CommonHelper;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.ui.service.zhsq.BindLocation;
import com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity;

import app.callback.LocationCallback;
import app.util4.MapNavigator;

public class WisdomLocationCallback implements LocationCallback {

    public final WisdomCommunityActivity activity;

    public WisdomLocationCallback(WisdomCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void succeed(final BDLocation location) {
        try {
            // 定位
            if (activity.webView != null && (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() ==BDLocation.TypeOffLineLocation)) {
                Log.e("TAG", "lat = " + location.getLatitude() + ", lon = " + location.getLongitude());
                double[] bd09 = MapNavigator.transformCoordinates(location.getLatitude(), location.getLongitude());
                // Both coordinates are turned into strings by concatenation with "", so 36.4567 is
                // sent as "36.4567".
                final String json = new Gson().toJson(new BindLocation("" + bd09[0], "" + bd09[1]));
                Log.e("TAG", "upload = " + json);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.webView.loadUrl(CommonHelper.newBuilderSingle("javascript:uploadLocation(").append(json).append(")").toString());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

}
