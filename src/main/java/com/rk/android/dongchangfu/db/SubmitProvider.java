/*
 * Exposes the "submit" SQLite table through a ContentProvider, mapping a whole-table URI and a
 * single-row URI ending in a numeric id onto SQLite calls. URI_MATCHER, built once in the static
 * block, decides which of the two shapes each request has. onCreate obtains dbHelper, and each
 * data method returns -1 or null while it is still null. Every read and write first takes the lock
 * of dbHelper, so operations through this provider run one at a time. After a write, observers of
 * the touched URI are notified, and query ties each cursor to its request URI so that those
 * notifications reach it.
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
 * 上报提交视图
 */
public class SubmitProvider extends ContentProvider {

    /**
     * Set in onCreate and null until then, which the data methods treat as "no database". It is
     * also the lock object that serialises every database call in this class.
     */
    public DBHelper dbHelper;

    public SubmitProvider() {

    }

    /**
     * CONTENT_URI and both matcher patterns are built from this value, so it has to equal the
     * authority the provider is registered under.
     */
    public static final String AUTHORITY = "com.rk.android.dongchangfu.db.submit";//授权机构

    public static final int SUBMIT = 1;//整表匹配码
    public static final int SUBMIT_ID = 2;//单行匹配码

    /**
     * Any URI other than the two registered paths matches as NO_MATCH (-1), which sends each
     * method to its default branch.
     */
    public static final UriMatcher URI_MATCHER;//uri匹配器
    /**
     * The whole-table URI, matched as SUBMIT; insert appends the new row id to it to form a
     * single-row URI.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/submit");

    static {
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "submit", SUBMIT);
        // The # wildcard matches only a run of digits, so a SUBMIT_ID URI such as submit/42 always
        // has a numeric second path segment, read later with getPathSegments().get(1).
        URI_MATCHER.addURI(AUTHORITY, "submit/#", SUBMIT_ID);
    }
    /**
     * 上报表常量
     */

    public static final class SubmitConstants implements BaseColumns {

        /**
         * CONTENT_TYPE为多行数据的MIME类型；CONTENT_ITEM_TYPE为单行数据的MIME类型。
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.rk.submit";
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.rk.submit";
        /**
         * 默认的排序（_id升序）
         */
        public static final String DEFAULT_SORT_ORDER = SubmitConstants.SUBMIT_ID + " ASC";
        /**
         * 表的主键ID
         */
        public static final String SUBMIT_ID = "_id";
        /**
         * 上报标题
         */
        public static final String SUBMIT_TITLE = "submit_title";
        /**
         * 上报类型
         */
        public static final String SUBMIT_TYPE = "submit_type";
        /**
         * 描述
         */
        public static final String SUBMIT_DESC = "submit_desc";
        /**
         * 经度
         */
        public static final String SUBMIT_LONGITUDE = "submit_longitude";
        /**
         * 纬度
         */
        public static final String SUBMIT_LATITUDE = "submit_latitude";
        /**
         * 地址
         */
        public static final String SUBMIT_ADDRESS = "submit_address";
        /**
         * 建议
         */
        public static final String SUBMIT_SUGGEST = "submit_suggest";
        /**
         * 上报种类名称
         */
        public static final String SUBMIT_CAUSES_NAME = "submit_causes_name";
        /**
         * 上报种类代码
         */
        public static final String SUBMIT_CAUSES_CODE = "submit_causes_code";
        /**
         * 上报种类内容
         */
        public static final String SUBMIT_CAUSES_CODCONTENT = "submit_causes_content";
        /**
         * 地址名称
         */
        public static final String SUBMIT_ADDRESS_NAME = "submit_address_name";

        /**
         * 地址代码
         */
        public static final String SUBMIT_ADDRESS_CODE = "submit_address_code";

        /**
         * 时间
         */
        public static final String SUBMIT_TIME = "submit_time";

        /**
         * 路径
         */
        public static final String SUBMIT_PATH = "submit_path";

        /**
         * 代码
         */
        public static final String SUBMIT_CODE = "submit_code";

        /**
         * Returns a new list on each call holding the 16 column names in declaration order, _id
         * first, so one caller's changes do not reach the next caller.
         */
        public static ArrayList<String> getRequiredColumns() {
            ArrayList<String> tmpList = new ArrayList<>();
            tmpList.add(SUBMIT_ID);
            tmpList.add(SUBMIT_TITLE);
            tmpList.add(SUBMIT_TYPE);
            tmpList.add(SUBMIT_DESC);
            tmpList.add(SUBMIT_LONGITUDE);
            tmpList.add(SUBMIT_LATITUDE);
            tmpList.add(SUBMIT_ADDRESS);
            tmpList.add(SUBMIT_SUGGEST);
            tmpList.add(SUBMIT_CAUSES_NAME);
            tmpList.add(SUBMIT_CAUSES_CODE);
            tmpList.add(SUBMIT_CAUSES_CODCONTENT);
            tmpList.add(SUBMIT_ADDRESS_NAME);
            tmpList.add(SUBMIT_ADDRESS_CODE);
            tmpList.add(SUBMIT_TIME);
            tmpList.add(SUBMIT_PATH);
            tmpList.add(SUBMIT_CODE);
            return tmpList;
        }
    }


    /**
     * Returns the number of deleted rows, or -1 when dbHelper is unset; in that case the URI is
     * never matched, so even an unknown URI yields -1 instead of an exception.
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
                    case SUBMIT:
                        // A null selection removes every row in the table.
                        count = db.delete("submit", selection, selectionArgs);
                        break;
                    case SUBMIT_ID:
                        // For submit/42 with selection "submit_type=?" the clause becomes "_id=42
                        // AND (submit_type=?)"; the parentheses keep an OR in the caller's
                        // selection from escaping the id condition, and because the id is written
                        // literally, selectionArgs bind only the caller's placeholders.
                        whereClause = SubmitConstants.SUBMIT_ID + "=" + uri.getPathSegments().get(1);
                        if (!TextUtils.isEmpty(selection)) {
                            whereClause += " AND (" + selection + ")";
                        }
                        count = db.delete("submit", whereClause, selectionArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Cannot delete from URL: " + uri);
                }
                // Observers are notified even when count is zero.
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            }
        } else {
            return -1;
        }
    }

    /**
     * Chooses the list or single-item MIME type by URI shape; any other URI throws rather than
     * returning null.
     */
    @Override
    public String getType(@NonNull Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case SUBMIT:
                return SubmitConstants.CONTENT_TYPE;

            case SUBMIT_ID:
                return SubmitConstants.CONTENT_ITEM_TYPE;

            default:
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    /**
     * Only the whole-table URI is accepted. The new row's id comes from the insert and is returned
     * as a single-row URI, or null is returned when dbHelper is unset.
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues initialValues) {
        if (URI_MATCHER.match(uri) != SUBMIT) {
            throw new IllegalArgumentException(CommonHelper.concatUri("Cannot insert into URL: ", uri));
        }

        // Works on a copy of the caller's values; null becomes an empty set, which the
        // nullColumnHack below still lets SQLite insert.
        ContentValues values = (initialValues != null) ? new ContentValues(initialValues) : new ContentValues();
        long rowId;
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Passing _id as nullColumnHack makes an empty ContentValues insert a row with
                // NULL in _id instead of building a statement with no columns.
                rowId = db.insert("submit",
                        SubmitConstants.SUBMIT_ID,
                        values);
                // SQLiteDatabase.insert reports failure as -1 instead of throwing, so the failure
                // is raised here as an SQLException.
                if (rowId < 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                Uri urlInsert = ContentUris.withAppendedId(CONTENT_URI, rowId);
                // Notifies with the new row's URI. Cursors from query register for descendants of
                // their URI, so a cursor over the whole table also hears of this insert.
                getContext().getContentResolver().notifyChange(urlInsert, null);
                return urlInsert;
            }
        }
        return null;
    }

    /**
     * Only looks up the helper; returning true tells the platform the provider loaded.
     */
    @Override
    public boolean onCreate() {
        dbHelper = DBHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // For a single-row URI the builder holds a fixed _id condition, which SQLiteQueryBuilder
        // joins with the caller's selection as (_id=42) AND (selection).
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (URI_MATCHER.match(uri)) {
            case SUBMIT:
                qb.setTables("submit");
                break;
            case SUBMIT_ID:
                qb.setTables("submit");
                qb.appendWhere(SubmitConstants.SUBMIT_ID + "=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException(CommonHelper.concatUri("Unknown URL ", uri));
        }

        // 如果没有指定的排序顺序，使用默认的
        String orderBy;
        if (TextUtils.isEmpty(sortOrder)) {
            orderBy = SubmitConstants.DEFAULT_SORT_ORDER;
        } else {
            orderBy = sortOrder;
        }

        // 取得数据库并执行查询
        Cursor c;
        // The URI has already been checked above, so an unknown URI still throws even though an
        // unset dbHelper makes this method return null.
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getReadableDatabase();

                c = qb.query(db, projection, selection,
                        selectionArgs, null, null, orderBy);
                if (c != null) {
                    // Binds the cursor to the request URI, so the notifyChange calls in insert,
                    // update and delete reach it.
                    c.setNotificationUri(getContext().getContentResolver(), uri);
                }
                return c;
            }
        }
        return null;
    }

    /**
     * Returns the number of changed rows, or -1 when dbHelper is unset; like delete, an unknown
     * URI then returns -1 rather than throwing UnsupportedOperationException.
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
                    case SUBMIT:
                        count = db.update("submit", values, selection,
                                selectionArgs);
                        break;
                    case SUBMIT_ID:
                        // 按行更新时以路径中的id为条件，并与调用方的条件合并
                        rowId = Long.parseLong(uri.getPathSegments().get(1));
                        // Parsing to long means a digit run past Long.MAX_VALUE throws
                        // NumberFormatException before any update runs; otherwise the clause is
                        // built as in delete, e.g. "_id=42 AND (selection)".
                        String whereClause = SubmitConstants.SUBMIT_ID + "=" + rowId;
                        if (!TextUtils.isEmpty(selection)) {
                            whereClause += " AND (" + selection + ")";
                        }
                        count = db.update("submit", values, whereClause,
                                selectionArgs);
                        break;
                    default:
                        throw new UnsupportedOperationException("Cannot update URL: " + uri);
                }
                // The request URI is notified even when count is zero.
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            }
        }
        return -1;
    }

}
