package app.util3;

import android.app.Activity;

import java.io.File;

import app.util4.FileOpener;

/**
 * Opens a file in an app that shows its type (see FileOpener).
 */
public class FileOpenHelper {

    public static void openFile(Activity activity, File file) {
        FileOpener.openFile(activity, file);
    }
}
