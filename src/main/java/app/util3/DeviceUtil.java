package app.util3;

import android.content.Context;
import android.provider.Settings;

import app.nav.UserSession;

/**
 * The device id sent with reports, and the session token of the signed-in user.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getToken(Context context) {
        return UserSession.getToken();
    }
}
