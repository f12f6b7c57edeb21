package app.util2;

import java.io.File;

/** Deletes a file or a folder with everything in it. */
public class FileCleaner {
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
