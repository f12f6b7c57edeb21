/*
 * String result callback that writes a successful result to the error log under tag "ww" and
 * ignores failures.
 */
package app.nav;

import android.util.Log;

import app.callback.StringResultCallback;

public class LoggingCallback implements StringResultCallback {
    @Override
    public void success(String result) {
        Log.e("ww", result);
    }

    @Override
    public void failed(String message) {

    }
}
