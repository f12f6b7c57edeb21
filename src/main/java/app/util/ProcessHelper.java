package app.util;

import android.os.Process;

/**
 * Thread priority of the keep-alive work.
 */
public class ProcessHelper {

    /** Raises the calling thread to foreground priority, so patrol work keeps running. */
    public static void raiseThreadPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
    }
}
