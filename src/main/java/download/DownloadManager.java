package download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.DownloadListener;
import listener.DownloadListener2;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into dir/name with OkHttp on a background thread and reports to the listener on
 * the main thread: onFileLength once the length is known, onProgress with the bytes written, then
 * onSuccess with the file and onFinish, or onError (the partly written file is deleted).
 * Running tasks are kept in {@link #tasks} under their url, the id stopTask takes, and recorded in
 * DownloadDbManager until the file is complete.
 */
public class DownloadManager {

    public static DownloadManager instance;
    public static final Map<String, DownloadInfo> tasks = new ConcurrentHashMap<>();
    public static final Map<String, Call> calls = new ConcurrentHashMap<>();

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /** A listener of the older kind: start, progress, finish(file), stop and error. */
    public void download(String url, String dir, String name, final DownloadListener listener) {
        download(url, dir, name, new DownloadListener2() {
            @Override
            public void onFileLength(String url, String filePath, int fileLength) {
                listener.onStart(url, filePath, fileLength);
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                listener.onFinish(file);
            }

            @Override
            public void onFinish(int currentProgress) {
                listener.onStop(currentProgress);
            }

            @Override
            public void onError(int status, String error) {
                listener.onError(status, error);
            }
        });
    }

    public void download(final String url, String dir, String name, final DownloadListener2 listener) {
        final DownloadInfo info = new DownloadInfo(url, dir, name);
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException | NullPointerException e) {
            handler.post(() -> listener.onError(-1, "下载地址错误"));
            return;
        }
        final Call call = FileDownloader.getClient().newCall(request);
        tasks.put(url, info);
        calls.put(url, call);
        new Thread(() -> run(call, info, listener), "download").start();
    }

    public void run(Call call, final DownloadInfo info, final DownloadListener2 listener) {
        final File file = new File(info.dirPath, info.fileName);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            info.fileLength = (int) body.contentLength();
            DownloadDbManager.getInstance(context).saveTaskInfo(info);
            handler.post(() -> listener.onFileLength(info.url, file.getPath(), info.fileLength));
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.progress += n;
                    final int progress = info.progress;
                    handler.post(() -> listener.onProgress(progress));
                }
            }
            DownloadDbManager.getInstance(context).deleteThreadInfo(info.url);
            DownloadDbManager.getInstance(context).deleteTaskInfo(info.url);
            handler.post(() -> {
                listener.onSuccess(file);
                listener.onFinish(info.progress);
            });
        } catch (final IOException e) {
            file.delete();
            final boolean stopped = call.isCanceled();
            handler.post(() -> {
                if (stopped) {
                    listener.onFinish(info.progress);
                } else {
                    listener.onError(-1, e.getMessage());
                }
            });
        } finally {
            tasks.remove(info.url);
            calls.remove(info.url);
        }
    }

    /** Stops the running download of that url; its listener hears onFinish. */
    public void stopTask(String id) {
        Call call = calls.get(id);
        if (call != null) {
            call.cancel();
        }
    }
}
