package download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import listener.DownloadListener;
import listener.DownloadListener2;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into dirPath/fileName on a thread of its own; the task id is the url. The listener
 * hears (on that thread) the file length, the bytes written so far, the written file and the end
 * (finished or stopped, with the bytes done). A stopped task goes on from its recorded progress when
 * it is started again and the partial file is still there.
 */
public class DownloadManager {
    private static DownloadManager instance;

    /** The tasks known in this run, by id. */
    public static final Map<String, DownloadInfo> tasks = new ConcurrentHashMap<>();

    private static final Map<String, Boolean> running = new ConcurrentHashMap<>();

    public final Context context;
    public final OkHttpClient client;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public void download(String url, String dirPath, String fileName, final DownloadListener listener) {
        download(url, dirPath, fileName, new DownloadListener2() {
            @Override
            public void onStart(String url, String filePath, int fileLength) {
                listener.onStart(url, filePath, fileLength);
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onDownloaded(File file) {
                listener.onFinish(file);
            }

            @Override
            public void onStop(int status) {
                listener.onStop(status);
            }

            @Override
            public void onError(int status, String error) {
                listener.onError(status, error);
            }
        });
    }

    public void download(String url, String dirPath, String fileName, final DownloadListener2 listener) {
        final DownloadInfo info = new DownloadInfo(url, url, dirPath, fileName);
        if (running.containsKey(info.id)) {
            return;
        }
        tasks.put(info.id, info);
        running.put(info.id, Boolean.TRUE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runTask(info, listener);
                } finally {
                    running.remove(info.id);
                }
            }
        }).start();
    }

    /** Asks the task to stop; it records its progress and reports its end. */
    public void stopTask(String id) {
        running.replace(id, Boolean.FALSE);
    }

    private boolean isStopped(String id) {
        return !Boolean.TRUE.equals(running.get(id));
    }

    private void runTask(DownloadInfo info, DownloadListener2 listener) {
        DownloadDbManager db = DownloadDbManager.getInstance(context);
        File dir = new File(info.dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, info.fileName);
        long start = file.exists() ? db.queryThreadFinished(info.id) : 0;
        if (start > file.length()) {
            start = 0;
        }
        Request.Builder builder = new Request.Builder().url(info.url);
        if (start > 0) {
            builder.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                listener.onError(response.code(), "HTTP " + response.code());
                listener.onFinish((int) start);
                return;
            }
            if (response.code() != 206) {
                start = 0;
            }
            long rest = body.contentLength();
            info.length = rest < 0 ? -1 : start + rest;
            info.finished = start;
            db.saveTaskInfo(info);
            listener.onFileLength(info.url, file.getAbsolutePath(), (int) info.length);
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                if (start == 0) {
                    out.setLength(0);
                }
                out.seek(start);
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.finished += read;
                    listener.onProgress((int) info.finished);
                    if (isStopped(info.id) && info.finished != info.length) {
                        db.saveThreadInfo(info.id, start, info.finished);
                        db.saveTaskInfo(info);
                        listener.onFinish((int) info.finished);
                        return;
                    }
                }
            }
            db.deleteThreadInfo(info.id);
            db.deleteTaskInfo(info.id);
            tasks.remove(info.id);
            listener.onSuccess(file);
            listener.onFinish((int) info.finished);
        } catch (IOException e) {
            db.saveThreadInfo(info.id, start, info.finished);
            listener.onError((int) info.length, e.getMessage());
            listener.onFinish((int) info.finished);
        }
    }
}
