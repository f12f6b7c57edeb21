/*
 * Exposes the submit_order table of the DBHelper database as a content provider under a fixed
 * authority. It accepts either the table URI or a row URI ending in a numeric id. URI_MATCHER maps
 * each URI to one of these two codes. Each operation then either works on the whole table with the
 * caller's selection or adds an _id condition taken from the last path segment. Database access is
 * serialized on the dbHelper instance, which onCreate sets; while it is null, reads and writes
 * return null or -1. Writes notify observers of the URI, and query cursors register for those
 * notifications.
 */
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

public class SubmitOrderProvider extends ContentProvider {

    // Constants
    public static final String AUTHORITY = "com.rk.android.dongchangfu.db.submit.order";
    /**
     * SubmitOrderDBUtil uses this table URI. A row URI is this value plus "/<id>".
     */
    public static final Uri CONTENT_URI =
            Uri.parse("content://" + AUTHORITY + "/submit_order");

    public static final int SUBMIT_ORDER = 1; // submit_order
    public static final int SUBMIT_ORDER_ID = 2; // submit_order/#
    /**
     * Any URI not registered below matches UriMatcher.NO_MATCH, which the switch statements treat
     * as an error.
     */
    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        URI_MATCHER.addURI(AUTHORITY, "submit_order", SUBMIT_ORDER);
        // "#" matches only a numeric segment, so segment 1 of a row URI is made of digits.
        URI_MATCHER.addURI(AUTHORITY, "submit_order/#", SUBMIT_ORDER_ID);
    }

    // Fields
    public DBHelper dbHelper;

    // Constructor
    public SubmitOrderProvider() {
    }

    // ContentProvider Overrides
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        if (dbHelper != null) {
            // Locking on the helper keeps this provider's operations from interleaving on the
            // database.
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                int deletes;
                switch (URI_MATCHER.match(uri)) {
                    case SUBMIT_ORDER:
                        deletes = db.delete("submit_order", selection, selectionArgs);
                        break;
                    case SUBMIT_ORDER_ID:
                        // For a row URI such as .../submit_order/7, the where clause becomes
                        // "_id=7". A caller selection is ANDed in parentheses, giving for example
                        // "_id=7 AND (submit_order_sn = ?)".
                        String where = SubmitOrderConstants.SUBMIT_ORDER_ID + "=" +uri.getPathSegments().get(1);
                        if (TextUtils.isEmpty(selection) == false) {
                            where += " AND (" + selection + ")";
                        }
                        deletes = db.delete("submit_order", where, selectionArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Cannot delete from URL: " + uri);
                }
                // Observers are notified even when no row was deleted.
                getContext().getContentResolver().notifyChange(uri, null);
                return deletes;
            }
        }
        // Returns -1 while onCreate has not supplied a helper.
        return -1;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case SUBMIT_ORDER:
                return SubmitOrderConstants.CONTENT_TYPE;
            case SUBMIT_ORDER_ID:
                return SubmitOrderConstants.CONTENT_ITEM_TYPE;
        }

        // Reached only for unmatched URIs; each matched code returns a vendor MIME type from
        // SubmitOrderConstants.
        throw new IllegalArgumentException("Unknown URL");
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // Only the table URI accepts inserts, and a row URI is rejected before the database is
        // touched.
        if (URI_MATCHER.match(uri) != SUBMIT_ORDER) {
            throw new IllegalArgumentException(CommonHelper.concat("Cannot insert into URL: ", uri));
        }

        // Copies the values so the caller's object stays unchanged. _id is passed as the
        // null-column hack, so an empty set still inserts a row.
        ContentValues newValues = (values != null) ? new ContentValues(values) : new ContentValues();
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                long rowId = db.insert("submit_order", SubmitOrderConstants.SUBMIT_ORDER_ID, newValues);
                // SQLite's insert returns -1 on failure, which becomes an SQLException. Otherwise
                // the new row's URI, such as .../submit_order/12, is returned and its observers
                // notified.
                if (rowId >= 0) {
                    Uri url = ContentUris.withAppendedId(SubmitOrderProvider.CONTENT_URI, rowId);
                    getContext().getContentResolver().notifyChange(url, null);
                    return url;
                }

                throw new SQLException("Failed to insert row into " + uri);
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        // Obtains the helper from DBHelper.getInstance and reports the provider as loaded.
        dbHelper = DBHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (URI_MATCHER.match(uri)) {
            case SUBMIT_ORDER:
                qb.setTables("submit_order");
                break;
            case SUBMIT_ORDER_ID:
                qb.setTables("submit_order");
                // The row id is appended to the builder's WHERE clause, and SQLiteQueryBuilder
                // combines it with any caller selection.
                qb.appendWhere(SubmitOrderConstants.SUBMIT_ORDER_ID + "=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException(CommonHelper.concat("Unknown URL ", uri));
        }

        // A null or empty sortOrder falls back to "_id ASC".
        String orderBy = TextUtils.isEmpty(sortOrder) ? SubmitOrderConstants.DEFAULT_SORT_ORDER : sortOrder;
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy);
                if (c != null) {
                    // Lets the cursor's observers receive the notifyChange calls that insert,
                    // update and delete make on this URI.
                    c.setNotificationUri(getContext().getContentResolver(), uri);
                }
                return c;
            }
        }
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = URI_MATCHER.match(uri);
        if (dbHelper != null) {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                int count;
                switch (match) {
                    case SUBMIT_ORDER:
                        count = db.update("submit_order", values, selection, selectionArgs);
                        break;
                    case SUBMIT_ORDER_ID:
                        String segment = uri.getPathSegments().get(1);
                        // The segment is parsed to a long before it goes into the where clause. A
                        // digit string beyond the long range throws NumberFormatException.
                        long id = Long.parseLong(segment);
                        count = db.update("submit_order", values, SubmitOrderConstants.SUBMIT_ORDER_ID + "=" + id
                                + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")"), selectionArgs);
                        break;
                    default:
                        throw new UnsupportedOperationException("Cannot update URL: " + uri);
                }

                // Observers are notified even when count is 0.
                getContext().getContentResolver().notifyChange(uri, null);
                return count;
            }
        }
        return -1;
    }

    /**
     * Holds the column names and MIME types shared by this provider and SubmitOrderDBUtil.
     * Implementing BaseColumns supplies _ID.
     */
    public final static class SubmitOrderConstants implements BaseColumns {

        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.rk.submit_order";
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.rk.submit_order";
        public static final String DEFAULT_SORT_ORDER = SubmitOrderConstants.SUBMIT_ORDER_ID + " ASC";

        public static final String SUBMIT_ORDER_ID = BaseColumns._ID;
        public static final String SUBMIT_ORDER_NAME = "submit_order_name";
        public static final String SUBMIT_ORDER_SN = "submit_order_sn";
        public static final String SUBMIT_ORDER_TIME = "submit_order_time";

        /**
         * Builds a new list on each call holding the four column names, id first.
         */
        public static ArrayList<String> getRequiredColumns() {
            ArrayList<String> tmpList = new ArrayList<>();
            tmpList.add(SUBMIT_ORDER_ID);
            tmpList.add(SUBMIT_ORDER_NAME);
            tmpList.add(SUBMIT_ORDER_SN);
            tmpList.add(SUBMIT_ORDER_TIME);
            return tmpList;
        }

    }
}
