package app.util2;

import java.io.ByteArrayOutputStream;

/** The settings of the device-information upload: its cache, key, policy and buffer. */
public class UploadSettings {
    public String cachePath;
    public int maxCount;
    public int cacheVersion;
    public String key;
    public UploadPolicy policy = new UploadPolicy();
    public Crypter crypter = new Crypter();
    public final Buffer buffer = new Buffer();

    /** The bytes collected for one upload. */
    public static class Buffer extends ByteArrayOutputStream {
        public void append(byte[] data) {
            write(data, 0, data.length);
        }
    }
}
