package listener;

import java.io.File;

/**
 * Hears one file download: its start (with the file length), progress, stop, completion and
 * errors.
 */
public abstract class DownloadListener {

    public abstract void onStart(String url, String filePath, int fileLength);

    public abstract void onProgress(int progress);

    public abstract void onStop(int code);

    public abstract void onFinish(File file);

    public abstract void onError(int status, String error);
}
