package app.nav;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Takes one network location update so that the last known network location stays fresh;
 * the fixes themselves are read through LocationManager.getLastKnownLocation.
 */
public class NetworkLocationListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
