package app.util2;

/** How much of the cached device information one upload may send, and whether one is running. */
public class UploadPolicy {
    private int maxSize = 100 * 1024;
    private boolean uploading;
    private long uploaded;

    public int getMaxSize() {
        return maxSize;
    }

    public synchronized boolean canUpload() {
        return !uploading;
    }

    public synchronized void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public synchronized void addUploaded(int bytes) {
        uploaded += bytes;
        uploading = false;
    }
}
