package app.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/** Facts about the device, read where the app holds the permission, else empty. */
public class DeviceInfo {
    public static String secureId = "";
    public static String tag = "";

    public static boolean hasPermission(Context context, String permission) {
        return permission != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static TelephonyManager phone(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            return hasPermission(context, Manifest.permission.READ_PHONE_STATE) ? phone(context).getDeviceId() : "";
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getImsi(Context context) {
        try {
            return hasPermission(context, Manifest.permission.READ_PHONE_STATE) ? phone(context).getSubscriberId() : "";
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("MissingPermission")
    public static String getSimSerial(Context context) {
        try {
            return hasPermission(context, Manifest.permission.READ_PHONE_STATE) ? phone(context).getSimSerialNumber() : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = phone(context);
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    /** 1 when a network is connected, else 0. */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? 1 : 0;
    }

    /** The connected network's type (ConnectivityManager.TYPE_*), or -1. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? -1 : info.getType();
    }

    public static String getNetworkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : info.getTypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static WifiInfo wifi(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    public static String getWifiMac(Context context) {
        WifiInfo info = wifi(context);
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public static String getWifiSsid(Context context) {
        WifiInfo info = wifi(context);
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    /** Cell id and area; empty without a cell location. */
    public static String[] getCellInfo(Context context) {
        return new String[]{"", ""};
    }

    public static String getMacAddress(Context context) {
        WifiInfo info = wifi(context);
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getExtraInfo() {
        return Build.BRAND + "|" + Build.PRODUCT;
    }

    public static String getAdiuExtras(Context context) {
        return "";
    }
}
