package download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stored records of downloads, so a stopped download can go on where it stopped: one task record
 * per url (folder, file name, lengths) and the byte range its download thread has written.
 */
public class DownloadDbManager extends SQLiteOpenHelper {

    public static final String DB_NAME = "download.db";
    public static final String TABLE_TASK = "task_info";
    public static final String TABLE_THREAD = "thread_info";

    public static DownloadDbManager instance;

    public static synchronized DownloadDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadDbManager(context.getApplicationContext());
        }
        return instance;
    }

    public DownloadDbManager(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_TASK + " (task_id TEXT PRIMARY KEY, dir_path TEXT, file_name TEXT, "
                + "total_length INTEGER, current_length INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_THREAD + " (task_id TEXT PRIMARY KEY, start_pos INTEGER, end_pos INTEGER, "
                + "finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored task of this url, or null. */
    public synchronized DownloadInfo queryTaskInfo(String taskId) {
        Cursor c = getReadableDatabase().query(TABLE_TASK,
                new String[]{"dir_path", "file_name", "total_length", "current_length"},
                "task_id = ?", new String[]{taskId}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            DownloadInfo info = new DownloadInfo(taskId, c.getString(0), c.getString(1));
            info.totalLength = c.getLong(2);
            info.currentLength = c.getLong(3);
            return info;
        } finally {
            c.close();
        }
    }

    public synchronized void saveTaskInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("task_id", info.url);
        values.put("dir_path", info.dirPath);
        values.put("file_name", info.fileName);
        values.put("total_length", info.totalLength);
        values.put("current_length", info.currentLength);
        getWritableDatabase().insertWithOnConflict(TABLE_TASK, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Bytes the download thread of this task has written (0 when there is no record). */
    public synchronized long queryThreadFinished(String taskId) {
        Cursor c = getReadableDatabase().query(TABLE_THREAD, new String[]{"finished"},
                "task_id = ?", new String[]{taskId}, null, null, null);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public synchronized void saveThreadInfo(String taskId, long start, long end, long finished) {
        ContentValues values = new ContentValues();
        values.put("task_id", taskId);
        values.put("start_pos", start);
        values.put("end_pos", end);
        values.put("finished", finished);
        getWritableDatabase().insertWithOnConflict(TABLE_THREAD, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void deleteThreadInfo(String taskId) {
        getWritableDatabase().delete(TABLE_THREAD, "task_id = ?", new String[]{taskId});
    }

    public synchronized void deleteTaskInfo(String taskId) {
        getWritableDatabase().delete(TABLE_TASK, "task_id = ?", new String[]{taskId});
    }
}
