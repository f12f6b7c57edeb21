package storage;

import app.nav.AppUtils2;

/**
 * Paths on the device storage: the external storage when it is writable, else the app's files
 * folder, followed by the given sub path.
 */
public class StorageUtils {

    public static String getStoragePath(String extra) {
        return AppUtils2.getStoragePath(extra);
    }

    public static String getPath(String extra) {
        return AppUtils2.getStoragePath(extra);
    }
}
