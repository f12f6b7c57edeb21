/* Stand-in for a helper of the vendor's com.mobile demo (not in the sources): the folders for captured
 * pictures and recorded videos on external storage, created when missing. */
package com.mobile.testDemo;

import android.os.Environment;

import java.io.File;

public class FilePathUtil {
    private static final String ROOT = "MobileDemo";

    public static File getPictureDirPath() {
        return dir("Picture");
    }

    public static File getVideoDirPath() {
        return dir("Video");
    }

    private static File dir(String name) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), ROOT), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
