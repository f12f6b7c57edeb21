package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import app.util.AppUtils2;

/**
 * The app's preference store (one SharedPreferences file). UserSession and OAPreferenceSetting
 * extend it; the callers read and write keys through the static accessors.
 */
public class AppChannel {

    public static final String PREFS_NAME = "rk_dongchangfu";

    private static SharedPreferences prefs() {
        return AppUtils2.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringValue(String key) {
        return prefs().getString(key, "");
    }

    public static void setStringValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static int getIntValue(String key) {
        return prefs().getInt(key, 0);
    }

    public static void setIntValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLongValue(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void setLongValue(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBooleanValue(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setBooleanValue(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    /** The push channel id that the push service registered, sent with the event requests. */
    public static String getChannelId() {
        return getStringValue("channel_id");
    }

    public static void setChannelId(String channelId) {
        setStringValue("channel_id", channelId);
    }

    /** The content of the last push message, kept until the screen that opens it reads it. */
    public static String getPushContent() {
        return getStringValue("push_content");
    }

    public static void setPushContent(String content) {
        setStringValue("push_content", content);
    }

    /** The first IPv4 address of this device that is not the loopback address. */
    public static String getDeviceIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
