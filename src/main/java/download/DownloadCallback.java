package download;

/**
 * Progress of one FileDownloader.download call, always reported on the main thread:
 * onStart once, onProgress with the percent done (0-100, only when the length is known),
 * then either onFinish with the saved path or onFail with the reason.
 */
public abstract class DownloadCallback {

    public abstract void onStart();

    public abstract void onProgress(int progress);

    public abstract void onFinish(String path);

    public abstract void onFail(String err);
}
