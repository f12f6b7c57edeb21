package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 任务列表Provider
 */

public class TaskProvider extends ContentProvider {
    /**
     * Set in onCreate. While it is null, query and insert return null and delete and update return
     * -1 without touching the database.
     */
    public DBHelper dbHelper;

    // URI匹配器
    public static final String AUTHORITY = "com.rk.android.dongchangfu.db.task";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/task");
    public static final int TASK = 1;
    public static final int TASK_ID = 2;
    /**
     * Maps "task" to TASK and "task/#" to TASK_ID. Because the # pattern only matches numeric
     * segments, a URI like task/abc yields NO_MATCH and is rejected.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, "task", TASK);
        URI_MATCHER.addURI(AUTHORITY, "task/#", TASK_ID);
    }

    /* 任务表配置*/

    public static final class TaskConstants implements BaseColumns {
        /**
         * Returned by getType: the dir type for the table URI and the item type for a single-row
         * URI.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.rk.task";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.rk.task";
        /**
         * Applied by query when the caller's sort order is null or empty.
         */
        public static final String DEFAULT_SORT_ORDER = "task_id ASC";

        /**
         * This column-name string is separate from the outer TASK_ID match code 2. Inside this
         * nested class, the name refers to the string.
         */
        public static final String TASK_ID = "task_id";
        public static final String TASK_TITLE = "task_title";
        public static final String TASK_CONTENT = "task_content";
        public static final String TASK_GRID_ID = "task_grid_id";
        public static final String TASK_GRID_NAME = "task_grid_name";
        public static final String TASK_START_TIME = "task_start_time";
        public static final String TASK_END_TIME = "task_end_time";
        public static final String TASK_PERSON = "task_person";
        public static final String TASK_PERSON_ID = "task_person_id";
        public static final String TASK_EVENT_TYPE = "task_event_type";
        public static final String TASK_CREATE_TIME = "task_create_time";
        public static final String TASK_LEVEL = "task_level";
        public static final String TASK_STATUS = "task_status";
        public static final String TASK_RESULT = "task_result";
        public static final String TASK_RS = "task_rs";
        public static final String TASK_TYPE = "task_type";
        public static final String TASK_PATH = "task_path";
        public static final String TASK_CODE = "task_code";
        public static final String TASK_LAT = "task_lat";
        public static final String TASK_LON = "task_lon";
        public static final String TASK_READ_FLAG = "task_read_flag";
        public static final String TASK_OPER_ID = "task_oper_id";
        public static final String TASK_CREATE_ADDRESS = "task_create_address"; // 创建任务的地址
        public static final String TASK_STATION_DATA = "task_station_data";
        public static final String TASK_CAUSE = "task_cause";
        public static final String TASK_IMAGE_PATH = "task_image_path";
        public static final String TASK_VIDEO_PATH = "task_video_path";
        public static final String TASK_AUDIO_PATH = "task_audio_path";
        public static final String TASK_CHECK_STATUS = "task_check_status";
        // 根据数据库的需求，返回所有列
        public static ArrayList<String> getRequiredColumns(){
            // Builds a fresh list of 29 names on each call. insert rejects any ContentValues whose
            // keys lack one of them, but a key mapped to a null value still passes that check.
            ArrayList<String> list = new ArrayList<String>();
            list.add(TASK_ID);
            list.add(TASK_TITLE);
            list.add(TASK_CONTENT);
            list.add(TASK_GRID_ID);
            list.add(TASK_GRID_NAME);
            list.add(TASK_START_TIME);
            list.add(TASK_END_TIME);
            list.add(TASK_PERSON);
            list.add(TASK_PERSON_ID); // 责任人Id
            list.add(TASK_EVENT_TYPE);
            list.add(TASK_CREATE_TIME);
            list.add(TASK_LEVEL);
            list.add(TASK_STATUS);
            list.add(TASK_RESULT);
            list.add(TASK_RS);
            list.add(TASK_TYPE);
            list.add(TASK_PATH);
            list.add(TASK_CODE);
            list.add(TASK_LAT);
            list.add(TASK_LON);
            list.add(TASK_READ_FLAG);
            list.add(TASK_OPER_ID);
            list.add(TASK_CREATE_ADDRESS);
            list.add(TASK_STATION_DATA);
            list.add(TASK_CAUSE);
            list.add(TASK_IMAGE_PATH);
            list.add(TASK_VIDEO_PATH);
            list.add(TASK_AUDIO_PATH);
            list.add(TASK_CHECK_STATUS);
            return list;
        }
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded. Every other method checks dbHelper for
        // null before using it.
        dbHelper = DBHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // Resolves the URI before any database work, so an unknown URI throws and nothing is
        // queried.
        switch (URI_MATCHER.match(uri)){
            case TASK:
                qb.setTables("task");
                break;
            case TASK_ID:
                qb.setTables("task");
                qb.appendWhere(TaskConstants._ID + "=");
                // 第二段路径为行ID
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException(CommonHelper.concatObject("Unknown URL ", uri));
        }

        String orderBy;
        // Both null and "" fall back to "task_id ASC".
        if(TextUtils.isEmpty(sortOrder)){
            orderBy = TaskConstants.DEFAULT_SORT_ORDER;
        }else{
            orderBy = sortOrder;
        }

        if(dbHelper!=null){
            // Locking the helper keeps this read from interleaving with the provider's writes,
            // which lock the same object.
            synchronized (dbHelper){
                Cursor c = qb.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, orderBy);
                if(c!=null){
                    // Registers the cursor on the requested URI, so notifyChange calls from the
                    // write methods reach its observers.
                    c.setNotificationUri(getContext().getContentResolver(), uri);
                }
                return c;
            }
        }else {
            return null;
        }
    }

    @Override
    public String getType(@NonNull Uri uri){
        switch (URI_MATCHER.match(uri)){
            case TASK:
                return TaskConstants.CONTENT_TYPE;
            case TASK_ID:
                return TaskConstants.CONTENT_ITEM_TYPE;
            default:
                // Unlike query, the message here does not include the URI.
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        long rowId;
        // Only the table URI accepts inserts. For example, inserting into task/5 throws.
        if(URI_MATCHER.match(uri) != TASK){
            throw new IllegalArgumentException(CommonHelper.concatObject("Cannot insert into URL: ",uri));
        }

        ContentValues vals;
        if(values!=null){
            vals = new ContentValues(values);
        }else {
            // With null input, the empty set fails the required-column check at its first entry,
            // so the exception names task_id.
            vals = new ContentValues();
        }

        // Validation happens before the lock is taken, so a rejected insert never opens the
        // writable database.
        ArrayList<String> requiredColumns = TaskConstants.getRequiredColumns();
        for(String colName:requiredColumns){
            if(vals.containsKey(colName)==false){
                throw new IllegalArgumentException(CommonHelper.concatTwo("Missing column: ",colName));
            }
        }

        if(dbHelper!=null){
            synchronized (dbHelper){
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // task_id is passed as the null-column hack. SQLiteDatabase.insert returns -1 on
                // failure, which falls through to the SQLException below.
                rowId = db.insert("task",TaskConstants.TASK_ID,vals);
                if(rowId >= 0){
                    Uri taskUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
                    getContext().getContentResolver().notifyChange(taskUri, null);
                    return taskUri;
                }
                // This is thrown from inside the synchronized block. The monitor is released as
                // the exception propagates.
                throw new SQLException("Failed to insert row into " + uri);
            }
        }else {
            return null;
        }
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // This value stays -1 only when dbHelper is null. Otherwise it holds the deleted-row count
        // from SQLite.
        int count = -1;
        if(dbHelper!=null){
            synchronized (dbHelper){
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch(URI_MATCHER.match(uri)){
                    case TASK:
                        count = db.delete("task",selection,selectionArgs);
                        break;
                    case TASK_ID:
                        String segment = uri.getPathSegments().get(1);
                        // Given task/7 and "task_status=?", the result is "_id=7 AND
                        // (task_status=?)". The parentheses keep an OR in the caller's clause from
                        // widening the match beyond row 7.
                        if(TextUtils.isEmpty(selection)){
                            selection = TaskConstants._ID + "=" + segment;
                        }else{
                            selection = TaskConstants._ID+"=" + segment +" AND (" + selection +")";
                        }
                        count = db.delete("task",selection,selectionArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Cannot delete from URL: " + uri);
                }
                // The notification fires on the URI as passed, even when zero rows were deleted.
                getContext().getContentResolver().notifyChange(uri,null);
            }
        }
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = -1;
        // The match is computed before the null check, but it is only acted on inside the lock.
        int number = URI_MATCHER.match(uri);
        if(dbHelper!=null){
            synchronized (dbHelper){
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch(number){
                    case TASK:
                        count = db.update("task", values, selection, selectionArgs);
                        break;
                    case TASK_ID:
                        // The matcher guarantees digits only. Even so, a digit string beyond the
                        // long range makes parseLong throw NumberFormatException.
                        long taskId = Long.parseLong(uri.getPathSegments().get(1));
                        count = db.update("task", values,
                                TaskConstants._ID + "=" + taskId
                                        + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")"),
                                selectionArgs);
                        break;
                    default:
                        // Unknown URIs throw UnsupportedOperationException here, whereas delete
                        // throws IllegalArgumentException. In both cases the writable database has
                        // already been opened.
                        throw new UnsupportedOperationException("Cannot update URL: " + uri);
                }
                // As in delete, observers are notified on the given URI regardless of how many
                // rows changed.
                getContext().getContentResolver().notifyChange(uri,null);
            }
        }
        return count;
    }
}
