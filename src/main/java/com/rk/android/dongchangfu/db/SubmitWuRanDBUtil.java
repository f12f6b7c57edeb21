/*
 * Reads and writes pollution reports through SubmitWuRanProvider's content URI, converting between
 * ReportWuranInfo objects and column values. Records are keyed by their time value rather than by
 * _id. addToDB asks containsAtDB whether a row with that time exists, then either updates all rows
 * with that time or inserts a new one, and deleteById removes rows by time as well. getSubmit
 * reads every row back into objects in ascending _id order, and clear empties the table.
 * Exceptions inside containsAtDB and getSubmit are printed and turned into false or a partial
 * list; the other calls let them propagate.
 */
package com.rk.android.dongchangfu.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.rk.android.dongchangfu.entity.ecological.ReportWuranInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报数据库操作工具类
 */
public class SubmitWuRanDBUtil {

    /**
     * 数据库内容解析器
     */
    public ContentResolver contentResolver;

    /**
     * Every method uses this resolver without a null check, so it must be non-null.
     */
    public SubmitWuRanDBUtil(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }



    /**
     * 添加上报内容，已存在时更新
     * @param submit 上报内容
     */
    public void addToDB(ReportWuranInfo submit) {
        if (submit == null) {
            return;
        }
        // Upsert keyed on time only: two reports with equal time strings share one slot, and the
        // later one overwrites the earlier.
        if (containsAtDB(submit)) {
            updateToDB(submit);
        } else {
            // Puts one value per column except _id, which the database assigns. updateToDB writes
            // the same 15 keys, so a column added to one list belongs in the other too.
            ContentValues contentValues = new ContentValues();
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TITLE, submit.getTitle());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_DESC, submit.getDesc());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS, submit.getAddress());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PERSON, submit.getPerson());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LONGITUDE, submit.getLongitude());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LATITUDE, submit.getLatitude());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PHONE, submit.getPhone());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_NAME, submit.getCause_name());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_CODE, submit.getCause_code());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_NAME, submit.getAddress_name());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_CODE, submit.getAddress_code());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME, submit.getTime());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_IMAGE, submit.getImage());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PATH, submit.getPaths());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CODE, submit.getCodes());
            // The returned row URI is discarded, so callers cannot learn the new _id from this
            // method.
            contentResolver.insert(SubmitWuRanProvider.CONTENT_URI, contentValues);
        }
    }

    /**
     * 按上报时间更新已有的上报内容
     *
     * @param information 上报内容
     */
    public void updateToDB(ReportWuranInfo information) {
        if (information == null) {
            return;
        }
        // Every stored column is rewritten, time included, so a field that is null in the record
        // becomes NULL in the row.
        ContentValues contentValues = new ContentValues();
        contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TITLE, information.getTitle());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_DESC, information.getDesc());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS, information.getAddress());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PERSON, information.getPerson());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LONGITUDE, information.getLongitude());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LATITUDE, information.getLatitude());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PHONE, information.getPhone());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_NAME, information.getCause_name());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_CODE, information.getCause_code());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_NAME, information.getAddress_name());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_CODE, information.getAddress_code());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME, information.getTime());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_IMAGE, information.getImage());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PATH, information.getPaths());
            contentValues.put(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CODE, information.getCodes());
        // Uses the whole-table URI with a time selection, so every row with that time changes; the
        // count of changed rows is discarded.
        contentResolver.update(SubmitWuRanProvider.CONTENT_URI, contentValues,
                SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME + " = ?", new String[]{information.getTime() });
    }

    /**
     * 根据上报时间删除上报内容
     * @param submit 上报内容
     */
    public void deleteById(ReportWuranInfo submit) {
        if (submit == null) {
            return;
        }
        // Matches on time, not _id: every row whose time equals the record's time is removed.
        contentResolver.delete(SubmitWuRanProvider.CONTENT_URI, SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME + " = ?", new String[]{submit.getTime()});
    }

    /**
     * 清空提交表
     */
    public void clear() {
        // A null selection reaches SQLiteDatabase.delete unchanged and removes all rows; the
        // provider then notifies observers of the content URI.
        contentResolver.delete(SubmitWuRanProvider.CONTENT_URI, null, null);
    }


    /**
     * 判断上报表中是否已经包含（按上报时间）
     * @param submit 上报内容
     * @return 已包含时为true
     */
    private boolean containsAtDB(ReportWuranInfo submit) {
        if (submit == null) {
            return false;
        }
        Cursor cursor = null;
        boolean flag = false;
        try {
            // A null projection fetches all columns only to count them; any row with the same time
            // makes the record count as present.
            cursor = contentResolver.query(SubmitWuRanProvider.CONTENT_URI,
                    null, SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME + " = ?", new String[]{submit.getTime()
            }, null);
            if (cursor != null && cursor.getCount() > 0) {
                flag = true;
            }
        } catch (Exception e) {
            // An exception is printed and the method answers false, which makes addToDB take the
            // insert branch.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including after an exception.
                cursor.close();
            }
        }
        return flag;
    }

    /**
     * 解析Cursor查询所得结果
     * @return 全部上报内容
     */
    public List<ReportWuranInfo> getSubmit() {
        // Starts empty and is returned even when the query fails, so callers never receive null.
        List<ReportWuranInfo> submits = new ArrayList<>();
        Cursor cursor = null;
        try {
            // No selection and a null sort order, so all rows come back, ordered by the provider's
            // default of ascending _id.
            cursor = contentResolver.query(SubmitWuRanProvider.CONTENT_URI,
                    null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext())  {

                    // getColumnIndex returns -1 for a missing column, and getString(-1) then
                    // throws; the catch below ends the whole read.
                    String submitId = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ID));
                    String submitTitle = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TITLE));
                    String submitDesc = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_DESC));
                    String submitAddress = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS));
                    String submitPerson = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PERSON));
                    String submitLongitude = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LONGITUDE));
                    String submitLatitude = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LATITUDE));
                    String submitPhone = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PHONE));
                    String submitCausesName = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_NAME));
                    String submitCausesCode = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_CODE));
                    String submitAddressName = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_NAME));
                    String submitAddressCode = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_CODE));
                    String submitImagePath = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PATH));
                    String submitCode = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CODE));
                    String submitTime = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME));
                    String submitimage = cursor.getString(cursor.getColumnIndex(SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_IMAGE));


                    // Coordinates are stored as text and parsed here. A null or non-numeric value
                    // throws, and the catch below ends the loop, so the list holds only the rows
                    // converted before it.
                    double longitude = Double.parseDouble(submitLongitude);
                    double latitude = Double.parseDouble(submitLatitude);
                    // Arguments are positional and mostly Strings, so swapping two of them still
                    // compiles. This order, with latitude before longitude and the path column
                    // passed as the image path, has to follow ReportWuranInfo's constructor.
                    ReportWuranInfo information = new ReportWuranInfo(submitAddress, submitAddressCode, submitAddressName,submitCausesCode,submitCausesName,
                            submitCode,submitId,latitude,longitude,submitImagePath,submitPerson,submitPhone,submitTitle,submitTime,submitimage,submitDesc);
                    submits.add(information);
                }
            }
        } catch (Exception e) {
            // The rows gathered before the failure are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return submits;
    }
}
