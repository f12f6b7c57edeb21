package download;

/** One download task: its id (the url by default), where the file goes, its length and the bytes done. */
public class DownloadInfo {
    public String id;
    public String url;
    public String dirPath;
    public String fileName;
    public long length;
    public long finished;

    public DownloadInfo(String id, String url, String dirPath, String fileName) {
        this.id = id;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
