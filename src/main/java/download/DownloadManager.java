package download;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.DownloadListener;
import listener.DownloadListener2;

/**
 * Downloads a url into dirPath/fileName on a background thread; the url is the task's id. The
 * listener hears, on that thread: the file length, the bytes written so far (the last report equals
 * the length), then the finished file, a stop (stopTask) or an error. What was written is kept in
 * DownloadDbManager, so downloading a stopped url again goes on where it stopped.
 */
public class DownloadManager {

    /** Running tasks by url. */
    public static final Map<String, DownloadInfo> tasks = new ConcurrentHashMap<>();

    public static DownloadManager instance;

    public final Context context;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Events of one task, passed on to whichever listener type the caller gave. */
    interface Events {
        void onStart(String url, String filePath, int fileLength);

        void onProgress(int progress);

        void onStop(int progress);

        void onFinish(File file);

        void onError(int status, String error);
    }

    public void download(String url, String dirPath, String fileName, final DownloadListener listener) {
        start(url, dirPath, fileName, new Events() {
            @Override
            public void onStart(String url, String filePath, int fileLength) {
                listener.onStart(url, filePath, fileLength);
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onStop(int progress) {
                listener.onStop(progress);
            }

            @Override
            public void onFinish(File file) {
                listener.onFinish(file);
            }

            @Override
            public void onError(int status, String error) {
                listener.onError(status, error);
            }
        });
    }

    public void download(String url, String dirPath, String fileName, final DownloadListener2 listener) {
        start(url, dirPath, fileName, new Events() {
            @Override
            public void onStart(String url, String filePath, int fileLength) {
                listener.onFileLength(url, filePath, fileLength);
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onStop(int progress) {
                listener.onFinish(progress);
            }

            @Override
            public void onFinish(File file) {
                listener.onSuccess(file);
            }

            @Override
            public void onError(int status, String error) {
                listener.onError(status, error);
            }
        });
    }

    /** Asks the running task of this url to stop; it keeps what it has written. */
    public void stopTask(String url) {
        DownloadInfo info = tasks.get(url);
        if (info != null) {
            info.stopped = true;
        }
    }

    void start(final String url, String dirPath, String fileName, final Events events) {
        if (url == null || tasks.containsKey(url)) {
            return;
        }
        final DownloadInfo info = new DownloadInfo(url, dirPath, fileName);
        tasks.put(url, info);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DownloadManager.this.run(info, events);
                } finally {
                    tasks.remove(url);
                }
            }
        });
    }

    void run(DownloadInfo info, Events events) {
        DownloadDbManager db = DownloadDbManager.getInstance(context);
        File dir = new File(info.dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, info.fileName);
        long start = 0;
        DownloadInfo stored = db.queryTaskInfo(info.url);
        if (stored != null && file.exists() && info.dirPath.equals(stored.dirPath)
                && info.fileName.equals(stored.fileName)) {
            long finished = db.queryThreadFinished(info.url);
            if (finished > 0 && finished == file.length()) {
                start = finished;
            }
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(info.url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            if (start > 0) {
                conn.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                start = 0; // the server sent the whole file
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                events.onError(code, "HTTP " + code);
                return;
            }
            long length = conn.getContentLength();
            info.totalLength = length < 0 ? -1 : start + length;
            info.currentLength = start;
            db.saveTaskInfo(info);
            events.onStart(info.url, file.getAbsolutePath(), (int) info.totalLength);
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            InputStream in = conn.getInputStream();
            try {
                if (start == 0) {
                    out.setLength(0);
                }
                out.seek(start);
                byte[] buffer = new byte[8192];
                long lastReport = start;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.currentLength += read;
                    if (info.stopped) {
                        db.saveThreadInfo(info.url, 0, info.totalLength, info.currentLength);
                        db.saveTaskInfo(info);
                        events.onStop((int) info.currentLength);
                        return;
                    }
                    // a report every 64 KB keeps the screen from being flooded
                    if (info.currentLength - lastReport >= 64 * 1024) {
                        lastReport = info.currentLength;
                        db.saveThreadInfo(info.url, 0, info.totalLength, info.currentLength);
                        events.onProgress((int) info.currentLength);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (info.totalLength < 0) {
                info.totalLength = info.currentLength;
            }
            events.onProgress((int) info.currentLength);
            db.deleteThreadInfo(info.url);
            db.deleteTaskInfo(info.url);
            events.onFinish(file);
        } catch (IOException e) {
            db.saveThreadInfo(info.url, 0, info.totalLength, info.currentLength);
            db.saveTaskInfo(info);
            events.onError((int) info.totalLength, e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
