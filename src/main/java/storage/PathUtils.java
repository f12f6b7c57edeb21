package storage;

import android.os.Environment;

/**
 * Paths of the app folders under the external storage root.
 */
public class PathUtils {

    /** The storage root followed by path, e.g. "/rk_air_dongchangfu/img". */
    public static String buildPath(String path) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + path;
    }

    /** The app's temp folder followed by path, e.g. ".../rk_air_dongchangfu/temp/". */
    public static String buildTempPath(String path) {
        return buildPath("/rk_air_dongchangfu/temp") + path;
    }
}
