package listener;

import java.io.File;

/**
 * Callbacks of one file download. Each step has one method the downloader calls, and the other
 * names of the same step lead to it, so a listener may override whichever name it uses:
 * onFileLength → onStart (the length is known), onProgress, onSuccess → onComplete → onDownloaded
 * (the file is written), onFinish → onStop (the download ended), onError.
 */
public abstract class DownloadListener2 {

    public DownloadListener2() {
    }

    /** The total length of the file is known. */
    public void onFileLength(String url, String filePath, int fileLength) {
        onStart(url, filePath, fileLength);
    }

    public void onStart(String url, String filePath, int fileLength) {
    }

    /** progress: the bytes written so far. */
    public void onProgress(int progress) {
    }

    /** The whole file is written. */
    public void onSuccess(File file) {
        onComplete(file);
    }

    public void onComplete(File file) {
        onDownloaded(file);
    }

    public void onDownloaded(File file) {
    }

    /** The download ended, finished or stopped, at currentProgress bytes. */
    public void onFinish(int currentProgress) {
        onStop(currentProgress);
    }

    public void onStop(int status) {
    }

    public void onError(int status, String error) {
    }
}
