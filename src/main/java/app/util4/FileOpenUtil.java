package app.util4;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

import app.nav.AppUtils2;

/**
 * File-system helpers: deleting files and folders, and opening a file (also one received as
 * bytes, saved first in the app's document folder).
 */
public class FileOpenUtil {

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    public static void removeFile(String path) {
        deleteFile(path);
    }

    /** Deletes a temporary file that is no longer needed. */
    public static void release(String path) {
        deleteFile(path);
    }

    /** Deletes the files inside a folder; the folder stays. */
    public static void clearDir(String path) {
        if (TextUtils.isEmpty(path)) return;
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                clearDir(f.getPath());
            }
            f.delete();
        }
    }

    public static void openFile(Activity activity, File file) {
        FileOpener.openFile(activity, file);
    }

    /** Saves the bytes under the name in the document folder and opens the file. */
    public static void openFile(byte[] data, String name, Activity activity) {
        try {
            File dir = new File(AppUtils2.getStoragePath(AppConstants.SAVED_DOC));
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, name);
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
            FileOpener.openFile(activity, file);
        } catch (Exception e) {
            ToastUtils2.showShortToast("文件保存失败");
        }
    }

    public static int getFileIconRes(String extension) {
        return AppUtils2.getFileIconRes(extension);
    }
}
