package app.util2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a plugin file in the background into its version folder. */
public class PluginDownloader {
    private final Context context;
    private final PluginConfig config;
    private final PluginInfo info;

    public PluginDownloader(Context context, PluginConfig config, PluginInfo info) {
        this.context = context;
        this.config = config;
        this.info = info;
    }

    public void start() {
        PluginManager.instance.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                File dir = new File(PluginFiles.getPluginPath(context, info.getName(), info.version));
                dir.mkdirs();
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(config.url).build()).execute();
                     InputStream in = response.body().byteStream();
                     FileOutputStream out = new FileOutputStream(new File(dir, config.name))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Throwable e) {
                    PluginFiles.clean(context, dir, info);
                    ErrorReporter.instance.report(e, 1, "PluginDownloader", "start");
                }
            }
        });
    }
}
