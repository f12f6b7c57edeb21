/*
 * Persists SubmitOrder records (name, sn and time) through SubmitOrderProvider, using the sn
 * column as each record's identity. addToDB checks for an existing row with the same sn and
 * updates it instead of inserting, so adding an existing sn again does not create another row.
 * getSubmitOrders returns all rows in the provider's default order, ascending by _id. Query errors
 * are printed and yield false or an empty list.
 */
package com.rk.android.dongchangfu.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.rk.android.dongchangfu.entity.ecological.SubmitOrder;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderDBUtil {
    public ContentResolver contentResolver;

    public SubmitOrderDBUtil(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * A null order, a null cursor or a failed query all report not present.
     */
    private boolean containsAtDB(SubmitOrder submitOrder) {
        if (submitOrder == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(SubmitOrderProvider.CONTENT_URI, null,
                    SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN + " = ?",
                    new String[]{submitOrder.getSn()}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public void addToDB(SubmitOrder submitOrder) {
        if (submitOrder == null) {
            return;
        }
        // Upsert by sn: an existing sn is overwritten instead of duplicated.
        if (containsAtDB(submitOrder)) {
            updateToDB(submitOrder);
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_NAME, submitOrder.getName());
        contentValues.put(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN, submitOrder.getSn());
        contentValues.put(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_TIME, submitOrder.getTime());
        contentResolver.insert(SubmitOrderProvider.CONTENT_URI, contentValues);
    }

    public List<SubmitOrder> getSubmitOrders() {
        List<SubmitOrder> submitOrders = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Passing a null sort order lets the provider apply its default "_id ASC".
            cursor = contentResolver.query(SubmitOrderProvider.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_NAME));
                    String sn = cursor.getString(cursor.getColumnIndex(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN));
                    String time = cursor.getString(cursor.getColumnIndex(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_TIME));
                    // Column values are handed to the constructor unchecked, so any of them may be
                    // null.
                    SubmitOrder submitOrder = new SubmitOrder(name, sn, time);
                    submitOrders.add(submitOrder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return submitOrders;
    }

    public void updateToDB(SubmitOrder submitOrder) {
        if (submitOrder == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_NAME, submitOrder.getName());
        contentValues.put(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN, submitOrder.getSn());
        contentValues.put(SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_TIME, submitOrder.getTime());
        // Matches rows by sn, and the sn column itself is rewritten with the same value.
        contentResolver.update(SubmitOrderProvider.CONTENT_URI, contentValues,
                SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN + " = ?",
                new String[]{submitOrder.getSn()});
    }

    public void deleteById(SubmitOrder submitOrder) {
        if (submitOrder == null) {
            return;
        }
        // Deletes every row with the order's sn, not by _id.
        contentResolver.delete(SubmitOrderProvider.CONTENT_URI, SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN + " = ?",
                new String[]{submitOrder.getSn()});
    }

    public void clear() {
        // A null selection removes all rows.
        contentResolver.delete(SubmitOrderProvider.CONTENT_URI, null, null);
    }
}
