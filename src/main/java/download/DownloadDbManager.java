package download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The downloads' records (download.db): one task row per url (where the file goes, its length) while
 * the file is not complete, and the thread rows of the url. DownloadManager writes the task rows; a
 * cancelled download dialog deletes both.
 */
public class DownloadDbManager extends SQLiteOpenHelper {

    public static DownloadDbManager instance;

    public DownloadDbManager(Context context) {
        super(context.getApplicationContext(), "download.db", null, 1);
    }

    public static synchronized DownloadDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE task_info (url TEXT PRIMARY KEY, dir_path TEXT, file_name TEXT, file_length INTEGER)");
        db.execSQL("CREATE TABLE thread_info (url TEXT PRIMARY KEY, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveTaskInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("url", info.url);
        values.put("dir_path", info.dirPath);
        values.put("file_name", info.fileName);
        values.put("file_length", info.fileLength);
        getWritableDatabase().insertWithOnConflict("task_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The task of that url, or null when none is recorded. */
    public synchronized DownloadInfo queryTaskInfo(String url) {
        Cursor cursor = getReadableDatabase().query("task_info", new String[]{"dir_path", "file_name", "file_length"},
                "url = ?", new String[]{url}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DownloadInfo info = new DownloadInfo(url, cursor.getString(0), cursor.getString(1));
            info.fileLength = cursor.getInt(2);
            return info;
        } finally {
            cursor.close();
        }
    }

    public synchronized void deleteThreadInfo(String url) {
        getWritableDatabase().delete("thread_info", "url = ?", new String[]{url});
    }

    public synchronized void deleteTaskInfo(String url) {
        getWritableDatabase().delete("task_info", "url = ?", new String[]{url});
    }
}
