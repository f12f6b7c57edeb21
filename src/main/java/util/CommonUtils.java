package util;

import android.os.Handler;
import android.os.Message;

import network.NetworkUtils;

/** Small helpers of the update download (DownloadNewVersionService). */
public class CommonUtils {

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }

    /** Sends message what with obj to the handler; a null handler sends nothing. */
    public static void sendHandlerMessage(Handler handler, int what, Object obj) {
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(what, obj);
        handler.sendMessage(message);
    }
}
