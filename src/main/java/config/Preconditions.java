package config;

import android.os.Build;

public class Preconditions {

    static {
        // Probes for the hasSmartBar method; the result is not used.
        try {
            Build.class.getMethod("hasSmartBar", new Class[0]);
        } catch (Exception e) {
        }
    }

    /**
     * Throws the given instance itself, so its stack trace points to where it was created.
     */
    public static <T extends Exception> void throwIfNull(Object object, T exception)
            throws T {
        if (object == null) {
            throw exception;
        }
    }
}
