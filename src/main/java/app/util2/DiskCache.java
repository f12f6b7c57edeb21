package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A small disk cache for the upload: each entry is the file <key>.0 in the cache folder, written
 * through an editor (to <key>.tmp, then moved into place) and read through a snapshot.
 */
public class DiskCache {
    public final File directory;
    public final int version;
    public int maxFileCount = 1000;

    private DiskCache(File directory, int version) {
        this.directory = directory;
        this.version = version;
    }

    public static DiskCache open(File directory, int version) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskCache(directory, version);
    }

    public synchronized Snapshot get(String key) throws IOException {
        File file = new File(directory, key + ".0");
        if (!file.exists()) {
            return null;
        }
        return new Snapshot(new InputStream[]{new FileInputStream(file)});
    }

    public synchronized Editor edit(String key) {
        return new Editor(this, new Entry(key));
    }

    public synchronized boolean remove(String key) {
        return new File(directory, key + ".0").delete();
    }

    /** Keeps at most maxFileCount entries, the oldest going first. */
    public synchronized void flush() {
        File[] files = directory.listFiles();
        if (files == null || files.length <= maxFileCount) {
            return;
        }
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (int i = 0; i < files.length - maxFileCount; i++) {
            files[i].delete();
        }
    }

    public void close() {
    }

    /** Ends an edit: the written entry replaces the old one, or is thrown away. */
    public static void completeEdit(DiskCache cache, Editor editor, boolean success) {
        File tmp = new File(cache.directory, editor.entry.key + ".tmp");
        if (success) {
            File target = new File(cache.directory, editor.entry.key + ".0");
            target.delete();
            if (!tmp.renameTo(target)) {
                editor.hasErrors = true;
            }
        } else {
            tmp.delete();
        }
    }

    public static class Entry {
        public final String key;

        Entry(String key) {
            this.key = key;
        }
    }

    public static class Editor {
        public final DiskCache outer;
        public final Entry entry;
        public boolean hasErrors;

        Editor(DiskCache outer, Entry entry) {
            this.outer = outer;
            this.entry = entry;
        }

        public OutputStream newOutputStream() throws IOException {
            return new FileOutputStream(new File(outer.directory, entry.key + ".tmp")) {
                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    try {
                        super.write(b, off, len);
                    } catch (IOException e) {
                        hasErrors = true;
                        throw e;
                    }
                }
            };
        }
    }

    public static class Snapshot {
        public final InputStream[] streams;

        Snapshot(InputStream[] streams) {
            this.streams = streams;
        }

        public void close() throws IOException {
            for (InputStream in : streams) {
                in.close();
            }
        }
    }
}
