package app.util2;

import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Creates the loaders of downloaded plugins and runs plugin work in the background. */
public class PluginManager {
    public static final PluginManager instance = new PluginManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ExecutorService getExecutor() {
        return executor;
    }

    public PluginClassLoader createLoader(Context context, PluginInfo info) {
        File dir = new File(PluginFiles.getPluginPath(context, info.getName(), info.version));
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        File odex = new File(dir, "odex");
        odex.mkdirs();
        return new PluginClassLoader(files[0].getAbsolutePath(), odex.getAbsolutePath(), context.getClassLoader());
    }
}
