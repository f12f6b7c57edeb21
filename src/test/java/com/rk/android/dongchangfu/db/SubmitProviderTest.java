package com.rk.android.dongchangfu.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SubmitProviderTest {

    @Test
    public void theRequiredColumnsAreTheColumnsOfTheSubmitTable() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).onCreate(db);
        try (Cursor c = db.query("submit", null, null, null, null, null, null)) {
            assertEquals(Arrays.asList(c.getColumnNames()), SubmitProvider.SubmitConstants.getRequiredColumns());
        }
    }
}
