package download;

/** One download task: where it comes from and where the file is written. */
public class DownloadInfo {
    public String url;
    public String dirPath;
    public String fileName;
    public int fileLength;
    public int progress;

    public DownloadInfo(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
