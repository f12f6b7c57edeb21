package app.util2;

import android.util.Log;

/** Logs an exception with the class and the method it came from. */
public class CrashLogger {
    public static void log(Throwable e, String className, String method) {
        Log.e(className, method, e);
    }
}
