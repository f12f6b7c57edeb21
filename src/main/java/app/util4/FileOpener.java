package app.util4;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.rk.android.dongchangfu.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

import app.nav.AppUtils2;

/**
 * File names, kinds and sizes, and opening a file in an app that shows it. File kinds follow
 * FileInfo: 1 picture, 2 video, 3 document, 4 other.
 */
public class FileOpener {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_DOCUMENT = 3;
    public static final int TYPE_OTHER = 4;

    /** The extension of a name, path or url, in its own case, with the dot (".jpg"); "" when it has none. */
    public static String getExtension(String name) {
        if (TextUtils.isEmpty(name)) return "";
        String clean = name;
        int query = clean.indexOf('?');
        if (query >= 0) clean = clean.substring(0, query);
        int slash = clean.lastIndexOf('/');
        int dot = clean.lastIndexOf('.');
        if (dot < 0 || dot < slash) return "";
        return clean.substring(dot);
    }

    /** The suffix of a name or url with its dot (".pdf"); "" when it has none. */
    public static String getFileSuffix(String name) {
        return getExtension(name);
    }

    public static String getFileTypeSuffix(String name) {
        return getFileSuffix(name);
    }

    /** The kind of an extension (with or without dot). */
    public static int getFileType(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase(Locale.ROOT).replace(".", "");
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return TYPE_IMAGE;
            case "mp4":
            case "3gp":
            case "avi":
            case "mov":
            case "mkv":
            case "wmv":
            case "flv":
                return TYPE_VIDEO;
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "pdf":
            case "txt":
            case "wps":
                return TYPE_DOCUMENT;
            default:
                return TYPE_OTHER;
        }
    }

    public static int typeFromExtension(String extension) {
        return getFileType(extension);
    }

    public static int typeOfExtension(String extension) {
        return getFileType(extension);
    }

    public static int typeOfPath(String path) {
        return getFileType(getExtension(path));
    }

    /** Kinds outside picture, video and document are shown as documents. */
    public static int normalizeType(int type) {
        return type == TYPE_IMAGE || type == TYPE_VIDEO ? type : TYPE_DOCUMENT;
    }

    public static int getFileIcon(String extension) {
        return AppUtils2.getFileIconRes(extension);
    }

    /** A byte count as B, KB, MB or GB with up to two decimals. */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (size < 1024) return size + "B";
        if (size < 1024L * 1024) return df.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return df.format(size / (1024.0 * 1024)) + "MB";
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    /** The MIME type of a file, from its extension. */
    public static String getMimeType(File file) {
        String ext = getExtension(file.getName()).replace(".", "").toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "*/*" : mime;
    }

    /** Opens a file in an app that shows its type; a toast when none does. */
    public static void openFile(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) {
            ToastUtils2.showShortToast("文件不存在");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(activity, AppConstants.FILE_AUTHORITY, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, getMimeType(file));
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils2.showShortToast("没有可以打开该文件的应用");
        }
    }
}
