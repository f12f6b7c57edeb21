package download;

/**
 * One download task, keyed by its url: where the file goes, its total length (-1 while unknown),
 * how many bytes are written, and whether it was asked to stop.
 */
public class DownloadInfo {
    public String url;
    public String dirPath;
    public String fileName;
    public long totalLength = -1;
    public long currentLength;
    public volatile boolean stopped;

    public DownloadInfo() {
    }

    public DownloadInfo(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
