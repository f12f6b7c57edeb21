package app.util2;

import android.util.Log;

/**
 * Logs errors that the callers catch and carry on from, under a short tag and place code.
 */
public class StringCipher {

    public static void logThrowable(Throwable t, String tag, String where) {
        Log.e(tag, where, t);
    }

    public static void report(Throwable t, String tag, String where) {
        Log.e(tag, where, t);
    }
}
