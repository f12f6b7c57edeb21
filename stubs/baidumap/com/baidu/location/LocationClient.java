/* Stand-in for the Baidu Location SDK (not served): there is no positioning here. start() and
 * requestLocation() answer every registered listener, on the main thread, with one fix (after start(), again
 * every scan span while it runs, when the option's scan span is 1000 ms or more) taken from a setting: the
 * system properties location.lat / location.lng, else the same keys in the app's assets/server.properties,
 * else a fixed point in the county (Dongchangfu, Liaocheng). The address parts come from the keys
 * location.province, location.city, location.district, location.street and location.streetNumber in the
 * same way. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public final class LocationClient {
    private static final double DEFAULT_LAT = 36.456025;
    private static final double DEFAULT_LNG = 115.994463;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public LocationClient(Context context, LocationClientOption option) {
        this(context);
        setLocOption(option);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        deliver();
        final int span = option.getScanSpan();
        if (span >= 1000) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!started) return;
                    deliver();
                    handler.postDelayed(this, span);
                }
            }, span);
        }
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) return 1;
        deliver();
        return 0;
    }

    private void deliver() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = currentLocation();
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    private BDLocation currentLocation() {
        Properties assets = new Properties();
        if (context != null) {
            try (InputStream in = context.getAssets().open("server.properties")) {
                assets.load(in);
            } catch (Exception ignored) {
                // no setting file: the defaults below apply
            }
        }
        BDLocation location = new BDLocation();
        location.setLatitude(number(setting(assets, "location.lat"), DEFAULT_LAT));
        location.setLongitude(number(setting(assets, "location.lng"), DEFAULT_LNG));
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setRadius(10f);
        location.setCoorType(option.getCoorType());
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        location.setAddress(new Address("中国",
                text(setting(assets, "location.province"), "山东省"),
                text(setting(assets, "location.city"), "聊城市"),
                text(setting(assets, "location.district"), "东昌府区"),
                text(setting(assets, "location.street"), ""),
                text(setting(assets, "location.streetNumber"), "")));
        return location;
    }

    private static String setting(Properties assets, String key) {
        String value = System.getProperty(key);
        return value != null ? value : assets.getProperty(key);
    }

    private static double number(String value, double fallback) {
        if (value == null) return fallback;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(String value, String fallback) {
        return value == null ? fallback : value.trim();
    }
}
