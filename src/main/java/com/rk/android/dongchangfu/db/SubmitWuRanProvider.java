/*
 * Serves the "submit_wuran" SQLite table of pollution reports as a ContentProvider, accepting a
 * whole-table URI and a single-row URI that ends in a numeric id. URI_MATCHER, filled once in the
 * static block, picks the case in every data method. onCreate obtains dbHelper, and delete,
 * insert, query and update return -1 or null while it is still null. Each database call runs while
 * holding the lock of dbHelper. Writes notify the touched URI, and query registers each cursor on
 * its request URI, which is how SubmitWuRanDBUtil's readers see changes made through this
 * provider.
 */
package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.content.ContentProvider;
import android.content.ContentResolver;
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
 * 上报污染内容提供者 视图
 */
public class SubmitWuRanProvider extends ContentProvider {

    /**
     * Assigned in onCreate and null before that. It doubles as the monitor that makes the data
     * methods of this class run one at a time.
     */
    public DBHelper dbHelper;

    public SubmitWuRanProvider() {

    }

    /**
     * Both matcher patterns and CONTENT_URI derive from this string, so it must match the
     * provider's registered authority.
     */
    public static final String AUTHORITY = "com.rk.android.dongchangfu.db.submit.wuran";//授权机构

    public static final int SUBMIT_WURAN = 1;//整表匹配码
    public static final int SUBMIT_WURAN_ID = 2;//单行匹配码

    /**
     * NO_MATCH (-1) is returned for any URI besides the two added below, leading each method to
     * its default branch.
     */
    public static final UriMatcher URI_MATCHER;//uri匹配器
    /**
     * The whole-table URI used by SubmitWuRanDBUtil for every call; inserted rows are reported as
     * this URI plus their id.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/submit_wuran");

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "submit_wuran", SUBMIT_WURAN);
        // # accepts digits only, so for submit_wuran/42 the segment read with
        // getPathSegments().get(1) is always "42"-style numeric text.
        URI_MATCHER.addURI(AUTHORITY, "submit_wuran/#", SUBMIT_WURAN_ID);
    }
    /**
     * 污染上报表常量
     */

    public static final class SubmitWuRanConstants implements BaseColumns {

        /**
         * CONTENT_TYPE为多行数据的MIME类型；CONTENT_ITEM_TYPE为单行数据的MIME类型。
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.rk.submit_wuran";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.rk.submit_wuran";
        /**
         * 默认的排序（_id升序）
         */
        public static final String DEFAULT_SORT_ORDER = SubmitWuRanConstants.SUBMIT_WURAN_ID + " ASC";
        /**
         * 表的主键ID
         */
        public static final String SUBMIT_WURAN_ID = "_id";
        /**
         * 标题
         */
        public static final String SUBMIT_WURAN_TITLE = "submit_wuran_title";
        /**
         * 描述
         */
        public static final String SUBMIT_WURAN_DESC = "submit_wuran_desc";
        /**
         * 地址
         */
        public static final String SUBMIT_WURAN_ADDRESS = "submit_wuran_address";
        /**
         * 人员
         */
        public static final String SUBMIT_WURAN_PERSON = "submit_wuran_person";
        /**
         * 经度
         */
        public static final String SUBMIT_WURAN_LONGITUDE = "submit_wuran_longitude";
        /**
         * 纬度
         */
        public static final String SUBMIT_WURAN_LATITUDE = "submit_wuran_latitude";
        /**
         * 电话
         */
        public static final String SUBMIT_WURAN_PHONE = "submit_wuran_phone";
        /**
         * 上报种类名称
         */
        public static final String SUBMIT_WURAN_CAUSES_NAME = "submit_wuran_causes_name";
        /**
         * 上报种类代码
         */
        public static final String SUBMIT_WURAN_CAUSES_CODE = "submit_wuran_causes_code";
        /**
         * 地址名称
         */
        public static final String SUBMIT_WURAN_ADDRESS_NAME = "submit_wuran_address_name";

        public static final String SUBMIT_WURAN_ADDRESS_CODE = "submit_wuran_address_code";

        public static final String SUBMIT_WURAN_IMAGE = "submit_wuran_image";

        /**
         * Read back by SubmitWuRanDBUtil.getSubmit and passed to ReportWuranInfo as its image
         * path.
         */
        public static final String SUBMIT_WURAN_PATH = "submit_wuran_path";

        public static final String SUBMIT_WURAN_CODE = "submit_wuran_code";

        /**
         * Holds the time string that SubmitWuRanDBUtil uses as the key when finding, updating and
         * deleting rows.
         */
        public static final String SUBMIT_WURAN_TIME = "submit_wuran_time";


        /**
         * Builds a fresh list of the 16 column names on every call, _id first and time last, so a
         * caller can change it freely.
         */
        public static ArrayList<String> getRequiredColumns() {
            ArrayList<String> tmpList = new ArrayList<>();
            tmpList.add(SUBMIT_WURAN_ID);
            tmpList.add(SUBMIT_WURAN_TITLE);
            tmpList.add(SUBMIT_WURAN_DESC);
            tmpList.add(SUBMIT_WURAN_ADDRESS);
            tmpList.add(SUBMIT_WURAN_PERSON);
            tmpList.add(SUBMIT_WURAN_LONGITUDE);
            tmpList.add(SUBMIT_WURAN_LATITUDE);
            tmpList.add(SUBMIT_WURAN_PHONE);
            tmpList.add(SUBMIT_WURAN_CAUSES_NAME);
            tmpList.add(SUBMIT_WURAN_CAUSES_CODE);
            tmpList.add(SUBMIT_WURAN_ADDRESS_NAME);
            tmpList.add(SUBMIT_WURAN_ADDRESS_CODE);
            tmpList.add(SUBMIT_WURAN_IMAGE);
            tmpList.add(SUBMIT_WURAN_PATH);
            tmpList.add(SUBMIT_WURAN_CODE);
            tmpList.add(SUBMIT_WURAN_TIME);
            return tmpList;
        }
    }


    /**
     * Gives the count of deleted rows, or -1 with no dbHelper; the match happens inside the null
     * check, so an unknown URI then returns -1 instead of throwing.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        int count;
        String whereClause;
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch (URI_MATCHER.match(uri))
                {
                    case SUBMIT_WURAN:
                        // With a null selection, as sent by SubmitWuRanDBUtil.clear, every row is
                        // removed.
                        count = db.delete("submit_wuran", selection, selectionArgs);
                        break;
                    case SUBMIT_WURAN_ID:
                        // For submit_wuran/42 and selection "submit_wuran_time = ?" this yields
                        // "_id=42 AND (submit_wuran_time = ?)"; the bracketing keeps an OR in the
                        // selection inside the id condition, and the single selectionArg still
                        // binds the only placeholder.
                        whereClause = SubmitWuRanConstants.SUBMIT_WURAN_ID + "=" + uri.getPathSegments().get(1);
                        if (!TextUtils.isEmpty(selection)) {
                            whereClause += " AND (" + selection + ")";
                        }
                        count = db.delete("submit_wuran", whereClause, selectionArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Cannot delete from URL: " + uri);
                }
                // Notification is sent even if no row was deleted.
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            }
        } else {
            return -1;
        }
    }

    /**
     * Single-row URIs get the item MIME type and whole-table URIs the directory type; anything
     * else throws.
     */
    @Override
    public String getType(@NonNull Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case SUBMIT_WURAN:
                return SubmitWuRanConstants.CONTENT_TYPE;

            case SUBMIT_WURAN_ID:
                return SubmitWuRanConstants.CONTENT_ITEM_TYPE;

            default:
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    /**
     * Rejects every URI except the whole table. It returns the new row's URI, or null when
     * dbHelper is unset.
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues initialValues) {
        if (URI_MATCHER.match(uri) != SUBMIT_WURAN) {
            throw new IllegalArgumentException(CommonHelper.concatUri("Cannot insert into URL: ", uri));
        }

        // A copy of the caller's values is used; null turns into an empty set.
        ContentValues values = (initialValues != null) ? new ContentValues(initialValues) : new ContentValues();
        long rowId;
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // _id as nullColumnHack lets an empty value set still insert a row, with NULL
                // written to _id.
                rowId = db.insert("submit_wuran",
                        SubmitWuRanConstants.SUBMIT_WURAN_ID,
                        values);
                // A -1 row id is how SQLiteDatabase.insert reports failure, so it is rethrown here
                // as an SQLException.
                if (rowId < 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                Uri urlInsert = ContentUris.withAppendedId(CONTENT_URI, rowId);
                // The new row's URI is notified; cursors registered on the whole-table URI also
                // hear it, because query registers them for descendants.
                getContext().getContentResolver().notifyChange(urlInsert, null);
                return urlInsert;
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Only fetches the helper; true reports a successful start.
        dbHelper = DBHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // For a single-row URI the fixed _id condition is later combined by SQLiteQueryBuilder
        // with the caller's selection as (_id=42) AND (selection).
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (URI_MATCHER.match(uri)) {
            case SUBMIT_WURAN:
                qb.setTables("submit_wuran");
                break;
            case SUBMIT_WURAN_ID:
                qb.setTables("submit_wuran");
                qb.appendWhere(SubmitWuRanConstants.SUBMIT_WURAN_ID + "=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException(CommonHelper.concatUri("Unknown URL ", uri));
        }

        // 如果没有指定的排序顺序，使用默认的
        String orderBy;
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = SubmitWuRanConstants.DEFAULT_SORT_ORDER;
        } else {
            orderBy = sortOrder;
        }

        // 取得数据库并执行查询
        Cursor c;
        // URI validation has already happened, so an unknown URI throws before this null check can
        // return null.
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getReadableDatabase();

                c = qb.query(db, projection, selection,
                        selectionArgs, null, null, orderBy);
                if (c != null) {
                    // Lets later notifyChange calls on this URI or its descendants reach the
                    // cursor.
                    c.setNotificationUri(getContext().getContentResolver(), uri);
                }
                return c;
            }
        }
        return null;
    }

    /**
     * Returns how many rows changed, or -1 with no dbHelper; an unknown URI then also gets -1
     * instead of UnsupportedOperationException.
     */
    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        long rowId;
        int match = URI_MATCHER.match(uri);
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch (match) {
                    case SUBMIT_WURAN:
                        // SubmitWuRanDBUtil.updateToDB arrives here with a time selection, so all
                        // rows with that time are updated.
                        count = db.update("submit_wuran", values, selection,
                                selectionArgs);
                        break;
                    case SUBMIT_WURAN_ID:
                        // 按行更新时以路径中的id为条件，并与调用方的条件合并
                        rowId = Long.parseLong(uri.getPathSegments().get(1));
                        // Long.parseLong rejects a digit run beyond Long.MAX_VALUE with
                        // NumberFormatException; otherwise the id is written literally, e.g.
                        // "_id=42".
                        String whereClause = SubmitWuRanConstants.SUBMIT_WURAN_ID + "=" + rowId;
                        if (!TextUtils.isEmpty(selection)) {
                            whereClause += " AND (" + selection + ")";
                        }
                        count = db.update("submit_wuran", values, whereClause,
                                selectionArgs);
                        break;
                    default:
                        throw new UnsupportedOperationException("Cannot update URL: " + uri);
                }
                // The request URI is notified whether or not any row changed.
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            }
        }
        return -1;
    }

}
