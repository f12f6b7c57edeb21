package app.util2;

import android.content.Context;

import java.io.File;

/** Where plugins are kept: files/plugins/<name>/<version>. */
public class PluginFiles {

    public static String getRootPath(Context context) {
        return new File(context.getFilesDir(), "plugins").getAbsolutePath();
    }

    public static String getPluginPath(Context context, String name, String version) {
        return new File(new File(getRootPath(context), name), String.valueOf(version)).getAbsolutePath();
    }

    /** The configuration is for this plugin. */
    public static boolean isMatch(PluginInfo info, PluginConfig config) {
        return info != null && config != null && info.getName() != null && info.getName().equals(config.name);
    }

    public static boolean isDownloaded(Context context, PluginConfig config, PluginInfo info) {
        File file = new File(getPluginPath(context, info.getName(), info.version), config.name);
        return file.exists() && config.md5 != null && config.md5.equalsIgnoreCase(util.MiscUtils.fileMd5Str(file.getAbsolutePath()));
    }

    /** Removes the other versions of a plugin. */
    public static void deleteOld(Context context, String name) {
        FileCleaner.delete(new File(getRootPath(context), name));
    }

    /** Removes what is left of a plugin version that is not complete. */
    public static void clean(Context context, File dir, PluginInfo info) {
        FileCleaner.delete(dir);
    }
}
