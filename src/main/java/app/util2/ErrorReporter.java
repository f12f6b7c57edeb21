package app.util2;

import android.util.Log;

/** Reports errors caught in the shared helpers; instance is set when reporting is wanted. */
public class ErrorReporter {
    public static ErrorReporter instance = new ErrorReporter();

    public void report(Throwable e, int level, String tag, String where) {
        Log.w(tag, where + " (level " + level + ")", e);
    }
}
