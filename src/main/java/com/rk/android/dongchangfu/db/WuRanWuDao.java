package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.ecological.WuRanWu;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WU_RAN_WU".
*/
public class WuRanWuDao extends AbstractDao<WuRanWu, Long> {

    public static final String TABLENAME = "WU_RAN_WU";

    /**
     * Properties of entity WuRanWu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Pm25 = new Property(1, String.class, "pm25", false, "PM25");
        public final static Property WindSpeed = new Property(2, String.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindDir = new Property(3, String.class, "windDir", false, "WIND_DIR");
        public final static Property WindSpeedValue = new Property(4, String.class, "windSpeedValue", false, "WIND_SPEED_VALUE");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property AqiLevel = new Property(6, String.class, "aqiLevel", false, "AQI_LEVEL");
        public final static Property AqiLevelDesc = new Property(7, String.class, "aqiLevelDesc", false, "AQI_LEVEL_DESC");
        public final static Property Aqi = new Property(8, String.class, "aqi", false, "AQI");
        public final static Property PrimaryPollutant = new Property(9, String.class, "primaryPollutant", false, "PRIMARY_POLLUTANT");
    }


    public WuRanWuDao(DaoConfig config) {
        super(config);
    }
    
    public WuRanWuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WU_RAN_WU\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"PM25\" TEXT ," + // 1: pm25
                "\"WIND_SPEED\" TEXT ," + // 2: windSpeed
                "\"WIND_DIR\" TEXT ," + // 3: windDir
                "\"WIND_SPEED_VALUE\" TEXT ," + // 4: windSpeedValue
                "\"TIME\" TEXT ," + // 5: time
                "\"AQI_LEVEL\" TEXT ," + // 6: aqiLevel
                "\"AQI_LEVEL_DESC\" TEXT ," + // 7: aqiLevelDesc
                "\"AQI\" TEXT ," + // 8: aqi
                "\"PRIMARY_POLLUTANT\" TEXT);"); // 9: primaryPollutant
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"WU_RAN_WU\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WuRanWu entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String pm25 = entity.pm25;
        if (pm25 != null) {
            stmt.bindString(2, pm25);
        }
 
        String windSpeed = entity.windSpeed;
        if (windSpeed != null) {
            stmt.bindString(3, windSpeed);
        }
 
        String windDir = entity.windDir;
        if (windDir != null) {
            stmt.bindString(4, windDir);
        }
 
        String windSpeedValue = entity.windSpeedValue;
        if (windSpeedValue != null) {
            stmt.bindString(5, windSpeedValue);
        }
 
        String time = entity.time;
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String aqiLevel = entity.aqiLevel;
        if (aqiLevel != null) {
            stmt.bindString(7, aqiLevel);
        }
 
        String aqiLevelDesc = entity.aqiLevelDesc;
        if (aqiLevelDesc != null) {
            stmt.bindString(8, aqiLevelDesc);
        }
 
        String aqi = entity.aqi;
        if (aqi != null) {
            stmt.bindString(9, aqi);
        }
 
        String primaryPollutant = entity.primaryPollutant;
        if (primaryPollutant != null) {
            stmt.bindString(10, primaryPollutant);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WuRanWu entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String pm25 = entity.pm25;
        if (pm25 != null) {
            stmt.bindString(2, pm25);
        }
 
        String windSpeed = entity.windSpeed;
        if (windSpeed != null) {
            stmt.bindString(3, windSpeed);
        }
 
        String windDir = entity.windDir;
        if (windDir != null) {
            stmt.bindString(4, windDir);
        }
 
        String windSpeedValue = entity.windSpeedValue;
        if (windSpeedValue != null) {
            stmt.bindString(5, windSpeedValue);
        }
 
        String time = entity.time;
        if (time != null) {
            stmt.bindString(6, time);
        }
 
        String aqiLevel = entity.aqiLevel;
        if (aqiLevel != null) {
            stmt.bindString(7, aqiLevel);
        }
 
        String aqiLevelDesc = entity.aqiLevelDesc;
        if (aqiLevelDesc != null) {
            stmt.bindString(8, aqiLevelDesc);
        }
 
        String aqi = entity.aqi;
        if (aqi != null) {
            stmt.bindString(9, aqi);
        }
 
        String primaryPollutant = entity.primaryPollutant;
        if (primaryPollutant != null) {
            stmt.bindString(10, primaryPollutant);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WuRanWu readEntity(Cursor cursor, int offset) {
        WuRanWu entity = new WuRanWu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pm25
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // windSpeed
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // windDir
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // windSpeedValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // aqiLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // aqiLevelDesc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // aqi
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // primaryPollutant
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WuRanWu entity, int offset) {
        entity.dbId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.pm25 = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.windSpeed = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.windDir = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.windSpeedValue = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.time = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.aqiLevel = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.aqiLevelDesc = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.aqi = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.primaryPollutant = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
     }
    
    @Override
    public final Long updateKeyAfterInsert(WuRanWu entity, long rowId) {
        entity.dbId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(WuRanWu entity) {
        if(entity != null) {
            return entity.dbId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WuRanWu entity) {
        return entity.dbId != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
