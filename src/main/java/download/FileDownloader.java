package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads baseUrl + path into savePath (parent folders are created). A partly written file is
 * deleted when the download fails.
 */
public class FileDownloader {

    public static OkHttpClient client;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void download(String baseUrl, String path, final String savePath, final DownloadCallback callback) {
        String url;
        if (baseUrl == null) {
            url = path;
        } else if (path == null || path.isEmpty()) {
            url = baseUrl;
        } else if (baseUrl.endsWith("/") && path.startsWith("/")) {
            url = baseUrl + path.substring(1);
        } else if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
            url = baseUrl + "/" + path;
        } else {
            url = baseUrl + path;
        }
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            post(() -> callback.onFail("下载地址错误"));
            return;
        }
        post(callback::onStart);
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(savePath);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        post(() -> callback.onFail("HTTP " + response.code()));
                        return;
                    }
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    post(() -> callback.onProgress(percent));
                                }
                            }
                        }
                    }
                    post(() -> callback.onFinish(savePath));
                } catch (IOException e) {
                    file.delete();
                    post(() -> callback.onFail(e.getMessage()));
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
