package download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps download tasks and the progress of their threads in a database, so a stopped download can
 * go on from where it stopped.
 */
public class DownloadDbManager extends SQLiteOpenHelper {
    private static DownloadDbManager instance;

    private DownloadDbManager(Context context) {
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
        db.execSQL("CREATE TABLE task_info (id TEXT PRIMARY KEY, url TEXT, dir_path TEXT, file_name TEXT, length INTEGER, finished INTEGER)");
        db.execSQL("CREATE TABLE thread_info (task_id TEXT PRIMARY KEY, start INTEGER, finished INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveTaskInfo(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.id);
        values.put("url", info.url);
        values.put("dir_path", info.dirPath);
        values.put("file_name", info.fileName);
        values.put("length", info.length);
        values.put("finished", info.finished);
        getWritableDatabase().replace("task_info", null, values);
    }

    public synchronized DownloadInfo queryTaskInfo(String id) {
        Cursor cursor = getReadableDatabase().query("task_info", null, "id = ?", new String[]{id}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DownloadInfo info = new DownloadInfo(id, cursor.getString(cursor.getColumnIndex("url")),
                    cursor.getString(cursor.getColumnIndex("dir_path")), cursor.getString(cursor.getColumnIndex("file_name")));
            info.length = cursor.getLong(cursor.getColumnIndex("length"));
            info.finished = cursor.getLong(cursor.getColumnIndex("finished"));
            return info;
        } finally {
            cursor.close();
        }
    }

    public synchronized void deleteTaskInfo(String id) {
        getWritableDatabase().delete("task_info", "id = ?", new String[]{id});
    }

    public synchronized void saveThreadInfo(String taskId, long start, long finished) {
        ContentValues values = new ContentValues();
        values.put("task_id", taskId);
        values.put("start", start);
        values.put("finished", finished);
        getWritableDatabase().replace("thread_info", null, values);
    }

    /** The bytes the thread of the task has written, 0 when none is recorded. */
    public synchronized long queryThreadFinished(String taskId) {
        Cursor cursor = getReadableDatabase().query("thread_info", new String[]{"finished"}, "task_id = ?", new String[]{taskId}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public synchronized void deleteThreadInfo(String taskId) {
        getWritableDatabase().delete("thread_info", "task_id = ?", new String[]{taskId});
    }
}
