/*
 * Stores ReportInfo records through the content provider at SubmitProvider.CONTENT_URI, using the
 * submit_time value as each record's identity for lookup, update and delete. addToDB first asks
 * containsAtDB whether a row with the same time exists and, if so, hands off to updateToDB. As a
 * result, adding again with the same time overwrites instead of adding another row. getSubmit
 * reads rows back by type and rebuilds ReportInfo objects from the column strings. Query failures
 * are printed and swallowed, leaving callers with false or an empty list.
 */
package com.rk.android.dongchangfu.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.rk.android.dongchangfu.entity.ecological.ReportInfo;

import java.util.ArrayList;
import java.util.List;

public class SubmitDBUtil {
    /**
     * The caller supplies this resolver, and every method goes through it, so it must be non-null
     * before any call.
     */
    public ContentResolver contentResolver;

    public SubmitDBUtil(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Returns true when at least one row has the same submit_time. A null report, a null cursor or
     * any exception during the query all count as not present.
     */
    private boolean containsAtDB(ReportInfo reportInfo) {
        if (reportInfo == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(SubmitProvider.CONTENT_URI, null,
                    "submit_time = ?",
                    new String[]{reportInfo.getTime()}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor on every path, including the return from inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public void addToDB(ReportInfo reportInfo) {
        if (reportInfo == null) {
            return;
        }
        // Upsert keyed by time: an existing row with this time is updated in place instead of
        // inserted again.
        if (containsAtDB(reportInfo)) {
            updateToDB(reportInfo);
            return;
        }
        // These column keys must match the ones read back in getSubmit and written in updateToDB.
        ContentValues contentValues = new ContentValues();
        contentValues.put("submit_title", reportInfo.getTitle());
        contentValues.put("submit_type", reportInfo.getType());
        contentValues.put("submit_desc", reportInfo.getDesc());
        contentValues.put("submit_longitude", reportInfo.getLongitude());
        contentValues.put("submit_latitude", reportInfo.getLatitude());
        contentValues.put("submit_address", reportInfo.getAddress());
        contentValues.put("submit_suggest", reportInfo.getSuggest());
        contentValues.put("submit_causes_name", reportInfo.getCause_name());
        contentValues.put("submit_causes_code", reportInfo.getCause_code());
        contentValues.put("submit_address_name", reportInfo.getAddress_name());
        contentValues.put("submit_address_code", reportInfo.getAddress_code());
        contentValues.put("submit_time", reportInfo.getTime());
        contentValues.put("submit_path", reportInfo.getPaths());
        contentValues.put("submit_code", reportInfo.getCodes());
        contentResolver.insert(SubmitProvider.CONTENT_URI, contentValues);
    }

    public List<ReportInfo> getSubmit(String type1, String type2) {
        List<ReportInfo> history = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Type "9" is queried alone and type2 is ignored; any other type1 matches rows of
            // either type1 or type2. For example, ("1","2") returns rows of types 1 and 2, while
            // ("9","x") returns only type 9. A null type1 throws here, is caught below, and gives
            // an empty list.
            if (!type1.equals("9")) {
                cursor = contentResolver.query(SubmitProvider.CONTENT_URI, null,
                        "submit_type=? or submit_type=?",
                        new String[]{type1, type2}, null);
            } else {
                cursor = contentResolver.query(SubmitProvider.CONTENT_URI, null,
                        "submit_type=?",
                        new String[]{type1}, null);
            }
            // A null or empty cursor leaves the list empty instead of returning null.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String _id = cursor.getString(cursor.getColumnIndex("_id"));
                    String title = cursor.getString(cursor.getColumnIndex("submit_title"));
                    String type = cursor.getString(cursor.getColumnIndex("submit_type"));
                    String desc = cursor.getString(cursor.getColumnIndex("submit_desc"));
                    String longitude = cursor.getString(cursor.getColumnIndex("submit_longitude"));
                    String latitude = cursor.getString(cursor.getColumnIndex("submit_latitude"));
                    String address = cursor.getString(cursor.getColumnIndex("submit_address"));
                    String suggest = cursor.getString(cursor.getColumnIndex("submit_suggest"));
                    String cause_name = cursor.getString(cursor.getColumnIndex("submit_causes_name"));
                    String cause_code = cursor.getString(cursor.getColumnIndex("submit_causes_code"));
                    String address_name = cursor.getString(cursor.getColumnIndex("submit_address_name"));
                    String address_code = cursor.getString(cursor.getColumnIndex("submit_address_code"));
                    String time = cursor.getString(cursor.getColumnIndex("submit_time"));
                    String path = cursor.getString(cursor.getColumnIndex("submit_path"));
                    String code = cursor.getString(cursor.getColumnIndex("submit_code"));
                    // Latitude and longitude come back as strings and are parsed here. A null or
                    // non-numeric value throws, is caught below, and ends the loop, so the rows
                    // already added are still returned.
                    ReportInfo reportInfo = new ReportInfo(_id, cause_name, cause_code, address_name, address_code,
                            desc, Double.parseDouble(latitude), Double.parseDouble(longitude), path,
                            suggest, time, title, code, type, address);
                    history.add(reportInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return history;
    }

    public void updateToDB(ReportInfo reportInfo) {
        if (reportInfo == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("submit_title", reportInfo.getTitle());
        contentValues.put("submit_type", reportInfo.getType());
        contentValues.put("submit_desc", reportInfo.getDesc());
        contentValues.put("submit_longitude", reportInfo.getLongitude());
        contentValues.put("submit_latitude", reportInfo.getLatitude());
        contentValues.put("submit_address", reportInfo.getAddress());
        contentValues.put("submit_suggest", reportInfo.getSuggest());
        contentValues.put("submit_causes_name", reportInfo.getCause_name());
        contentValues.put("submit_causes_code", reportInfo.getCause_code());
        contentValues.put("submit_address_name", reportInfo.getAddress_name());
        contentValues.put("submit_address_code", reportInfo.getAddress_code());
        contentValues.put("submit_time", reportInfo.getTime());
        contentValues.put("submit_path", reportInfo.getPaths());
        contentValues.put("submit_code", reportInfo.getCodes());
        // Every row whose submit_time equals the report's time is overwritten, and the time column
        // is rewritten with the same value.
        contentResolver.update(SubmitProvider.CONTENT_URI, contentValues,
                "submit_time = ?",
                new String[]{reportInfo.getTime()});
    }

    public void deleteById(ReportInfo reportInfo) {
        if (reportInfo == null) {
            return;
        }
        // Rows are matched by submit_time rather than by _id, so every row sharing that time is
        // removed.
        contentResolver.delete(SubmitProvider.CONTENT_URI, "submit_time = ?",
                new String[]{reportInfo.getTime()});
    }

    public void clear() {
        // A null selection deletes every row behind the URI.
        contentResolver.delete(SubmitProvider.CONTENT_URI, null, null);
    }
}
