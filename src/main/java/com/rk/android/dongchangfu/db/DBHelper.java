package com.rk.android.dongchangfu.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The SQLite database of the local content providers (submit, submit_order, submit_wuran and
 * task tables), a file of its own beside the greenDAO database: one instance per process. Columns take no declared type, so each keeps the
 * values exactly as the providers insert them.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "rk_dongchangfu_local.db";
    public static final int DATABASE_VERSION = 1;

    private static DBHelper instance;

    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS submit ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_TITLE
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_TYPE
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_DESC
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_LONGITUDE
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_LATITUDE
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_ADDRESS
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_SUGGEST
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_CAUSES_NAME
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_CAUSES_CODE
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_CAUSES_CODCONTENT
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_ADDRESS_NAME
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_ADDRESS_CODE
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_TIME
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_PATH
                + ", " + SubmitProvider.SubmitConstants.SUBMIT_CODE
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS submit_order ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_NAME
                + ", " + SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_SN
                + ", " + SubmitOrderProvider.SubmitOrderConstants.SUBMIT_ORDER_TIME
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS submit_wuran ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TITLE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_DESC
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PERSON
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LONGITUDE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_LATITUDE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PHONE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_NAME
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CAUSES_CODE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_NAME
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_ADDRESS_CODE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_IMAGE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_PATH
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_CODE
                + ", " + SubmitWuRanProvider.SubmitWuRanConstants.SUBMIT_WURAN_TIME
                + ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS task ("
                + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + TaskProvider.TaskConstants.TASK_ID
                + ", " + TaskProvider.TaskConstants.TASK_TITLE
                + ", " + TaskProvider.TaskConstants.TASK_CONTENT
                + ", " + TaskProvider.TaskConstants.TASK_GRID_ID
                + ", " + TaskProvider.TaskConstants.TASK_GRID_NAME
                + ", " + TaskProvider.TaskConstants.TASK_START_TIME
                + ", " + TaskProvider.TaskConstants.TASK_END_TIME
                + ", " + TaskProvider.TaskConstants.TASK_PERSON
                + ", " + TaskProvider.TaskConstants.TASK_PERSON_ID
                + ", " + TaskProvider.TaskConstants.TASK_EVENT_TYPE
                + ", " + TaskProvider.TaskConstants.TASK_CREATE_TIME
                + ", " + TaskProvider.TaskConstants.TASK_LEVEL
                + ", " + TaskProvider.TaskConstants.TASK_STATUS
                + ", " + TaskProvider.TaskConstants.TASK_RESULT
                + ", " + TaskProvider.TaskConstants.TASK_RS
                + ", " + TaskProvider.TaskConstants.TASK_TYPE
                + ", " + TaskProvider.TaskConstants.TASK_PATH
                + ", " + TaskProvider.TaskConstants.TASK_CODE
                + ", " + TaskProvider.TaskConstants.TASK_LAT
                + ", " + TaskProvider.TaskConstants.TASK_LON
                + ", " + TaskProvider.TaskConstants.TASK_READ_FLAG
                + ", " + TaskProvider.TaskConstants.TASK_OPER_ID
                + ", " + TaskProvider.TaskConstants.TASK_CREATE_ADDRESS
                + ", " + TaskProvider.TaskConstants.TASK_STATION_DATA
                + ", " + TaskProvider.TaskConstants.TASK_CAUSE
                + ", " + TaskProvider.TaskConstants.TASK_IMAGE_PATH
                + ", " + TaskProvider.TaskConstants.TASK_VIDEO_PATH
                + ", " + TaskProvider.TaskConstants.TASK_AUDIO_PATH
                + ", " + TaskProvider.TaskConstants.TASK_CHECK_STATUS
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS submit");
        db.execSQL("DROP TABLE IF EXISTS submit_order");
        db.execSQL("DROP TABLE IF EXISTS submit_wuran");
        db.execSQL("DROP TABLE IF EXISTS task");
        onCreate(db);
    }
}
