package app.nav;

import android.util.Log;

import app.callback.StringResultCallback;

/**
 * Logs successful results at error level under tag "ww". Failures are ignored.
 */
public class LoggingCallback implements StringResultCallback {
    @Override
    public void success(String s) {
        Log.e("ww", s);
    }

    @Override
    public void failed(String s) {

    }
}
