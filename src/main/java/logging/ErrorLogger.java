/*
 * Static entry point that formats an error-priority message and sends it through a shared,
 * replaceable LogDispatcher with no throwable attached.
 */
package logging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public final class ErrorLogger {

    @NonNull
    public static LogDispatcher dispatcher = new LogDispatcher();

    public static void error(@NonNull String format, @Nullable Object... args){
        dispatcher.logFormatted(Log.ERROR, null, format, args);
    }
}
