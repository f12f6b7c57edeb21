/*
 * Wraps a Baidu LocationClient for single location fixes. The constructor configures high-accuracy
 * bd09ll positioning with address, description and POI list and registers this object as listener.
 * startLocation restarts the client and reports detecting; onReceiveLocation passes the result to
 * the callback, then stops the client.
 */
package app.util3;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.callback.LocationCallback;

public class LocationHelper implements BDLocationListener {

    public LocationCallback callback;
    public LocationClient client = null;

    public LocationHelper(Context context, LocationCallback callback) {
        // A null callback leaves both callback and client null, so the other methods need a
        // non-null callback here.
        if (callback == null) {
            return;
        }
        this.callback = callback;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("bd09ll");
        option.setOpenGps(true);

        option.setIsNeedAddress(true);

        option.setIgnoreKillProcess(true);


        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.setIsNeedAltitude(false);


        client = new LocationClient(context, option);
        client.registerLocationListener(this);
    }

    public boolean isLocating() {
        return client.isStarted();
    }

    /**
     * A running request is stopped first so each call begins a fresh fix; detecting is reported
     * right after start.
     */
    public void startLocation() {
        if (isLocating()) {
            client.stop();
        }
        client.start();
        callback.detecting();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location counts as failure; both branches stop the client after notifying, so
        // each start yields one report.
        if (location == null) {
            callback.failed();
            client.stop();
            return;
        }
        callback.succeed(location);
        client.stop();
    }
}
