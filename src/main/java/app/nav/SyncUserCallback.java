package app.nav;

import android.util.Log;

import app.callback.StringResultCallback;

/**
 * Result of sending the single-sign-on user to the government back end (syncUserData).
 */
public class SyncUserCallback implements StringResultCallback {

    @Override
    public void success(String data) {
        Log.i("SyncUser", "user synchronised");
    }

    @Override
    public void failed(String error) {
        Log.e("SyncUser", "user synchronisation failed: " + error);
    }
}
