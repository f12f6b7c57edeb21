package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZHAN_DIAN_DETAIL".
*/
public class ZhanDianDetailDao extends AbstractDao<ZhanDianDetail, Long> {

    public static final String TABLENAME = "ZHAN_DIAN_DETAIL";

    /**
     * Properties of entity ZhanDianDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property SignalMapId = new Property(5, Long.class, "signalMapId", false, "SIGNAL_MAP_ID");
        public final static Property StationOrder = new Property(6, int.class, "stationOrder", false, "STATION_ORDER");
        public final static Property Latitude = new Property(7, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(8, String.class, "longitude", false, "LONGITUDE");
        public final static Property AddTime = new Property(9, long.class, "addTime", false, "ADD_TIME");
        public final static Property OnLineState = new Property(10, int.class, "onLineState", false, "ON_LINE_STATE");
        public final static Property ParentCode = new Property(11, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property ParentName = new Property(12, String.class, "parentName", false, "PARENT_NAME");
        public final static Property State = new Property(13, int.class, "state", false, "STATE");
        public final static Property IndexLevel = new Property(14, String.class, "indexLevel", false, "INDEX_LEVEL");
        public final static Property IndexLevelDesc = new Property(15, String.class, "indexLevelDesc", false, "INDEX_LEVEL_DESC");
        public final static Property TotalIndex = new Property(16, String.class, "totalIndex", false, "TOTAL_INDEX");
        public final static Property AreaType = new Property(17, int.class, "areaType", false, "AREA_TYPE");
        public final static Property IsControlPoint = new Property(18, String.class, "isControlPoint", false, "IS_CONTROL_POINT");
        public final static Property LogoImgPath = new Property(19, String.class, "logoImgPath", false, "LOGO_IMG_PATH");
    }

    private DaoSession daoSession;


    public ZhanDianDetailDao(DaoConfig config) {
        super(config);
    }
    
    public ZhanDianDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZHAN_DIAN_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"CODE\" TEXT ," + // 1: code
                "\"NAME\" TEXT ," + // 2: name
                "\"TIME\" TEXT ," + // 3: time
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"SIGNAL_MAP_ID\" INTEGER ," + // 5: signalMapId
                "\"STATION_ORDER\" INTEGER NOT NULL ," + // 6: stationOrder
                "\"LATITUDE\" TEXT ," + // 7: latitude
                "\"LONGITUDE\" TEXT ," + // 8: longitude
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 9: addTime
                "\"ON_LINE_STATE\" INTEGER NOT NULL ," + // 10: onLineState
                "\"PARENT_CODE\" TEXT ," + // 11: parentCode
                "\"PARENT_NAME\" TEXT ," + // 12: parentName
                "\"STATE\" INTEGER NOT NULL ," + // 13: state
                "\"INDEX_LEVEL\" TEXT ," + // 14: indexLevel
                "\"INDEX_LEVEL_DESC\" TEXT ," + // 15: indexLevelDesc
                "\"TOTAL_INDEX\" TEXT ," + // 16: totalIndex
                "\"AREA_TYPE\" INTEGER NOT NULL ," + // 17: areaType
                "\"IS_CONTROL_POINT\" TEXT ," + // 18: isControlPoint
                "\"LOGO_IMG_PATH\" TEXT);"); // 19: logoImgPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"ZHAN_DIAN_DETAIL\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ZhanDianDetail entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String time = entity.time;
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.type);
 
        Long signalMapId = entity.signalMapId;
        if (signalMapId != null) {
            stmt.bindLong(6, signalMapId);
        }
        stmt.bindLong(7, entity.stationOrder);
 
        String latitude = entity.latitude;
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }
 
        String longitude = entity.longitude;
        if (longitude != null) {
            stmt.bindString(9, longitude);
        }
        stmt.bindLong(10, entity.addTime);
        stmt.bindLong(11, entity.onLineState);
 
        String parentCode = entity.parentCode;
        if (parentCode != null) {
            stmt.bindString(12, parentCode);
        }
 
        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(13, parentName);
        }
        stmt.bindLong(14, entity.state);
 
        String indexLevel = entity.indexLevel;
        if (indexLevel != null) {
            stmt.bindString(15, indexLevel);
        }
 
        String indexLevelDesc = entity.indexLevelDesc;
        if (indexLevelDesc != null) {
            stmt.bindString(16, indexLevelDesc);
        }
 
        String totalIndex = entity.totalIndex;
        if (totalIndex != null) {
            stmt.bindString(17, totalIndex);
        }
        stmt.bindLong(18, entity.areaType);
 
        String isControlPoint = entity.isControlPoint;
        if (isControlPoint != null) {
            stmt.bindString(19, isControlPoint);
        }
 
        String logoImgPath = entity.logoImgPath;
        if (logoImgPath != null) {
            stmt.bindString(20, logoImgPath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ZhanDianDetail entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String time = entity.time;
        if (time != null) {
            stmt.bindString(4, time);
        }
        stmt.bindLong(5, entity.type);
 
        Long signalMapId = entity.signalMapId;
        if (signalMapId != null) {
            stmt.bindLong(6, signalMapId);
        }
        stmt.bindLong(7, entity.stationOrder);
 
        String latitude = entity.latitude;
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }
 
        String longitude = entity.longitude;
        if (longitude != null) {
            stmt.bindString(9, longitude);
        }
        stmt.bindLong(10, entity.addTime);
        stmt.bindLong(11, entity.onLineState);
 
        String parentCode = entity.parentCode;
        if (parentCode != null) {
            stmt.bindString(12, parentCode);
        }
 
        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(13, parentName);
        }
        stmt.bindLong(14, entity.state);
 
        String indexLevel = entity.indexLevel;
        if (indexLevel != null) {
            stmt.bindString(15, indexLevel);
        }
 
        String indexLevelDesc = entity.indexLevelDesc;
        if (indexLevelDesc != null) {
            stmt.bindString(16, indexLevelDesc);
        }
 
        String totalIndex = entity.totalIndex;
        if (totalIndex != null) {
            stmt.bindString(17, totalIndex);
        }
        stmt.bindLong(18, entity.areaType);
 
        String isControlPoint = entity.isControlPoint;
        if (isControlPoint != null) {
            stmt.bindString(19, isControlPoint);
        }
 
        String logoImgPath = entity.logoImgPath;
        if (logoImgPath != null) {
            stmt.bindString(20, logoImgPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZhanDianDetail readEntity(Cursor cursor, int offset) {
        ZhanDianDetail entity = new ZhanDianDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // signalMapId
            cursor.getInt(offset + 6), // stationOrder
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latitude
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // longitude
            cursor.getLong(offset + 9), // addTime
            cursor.getInt(offset + 10), // onLineState
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // parentCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // parentName
            cursor.getInt(offset + 13), // state
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // indexLevel
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // indexLevelDesc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // totalIndex
            cursor.getInt(offset + 17), // areaType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isControlPoint
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // logoImgPath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZhanDianDetail entity, int offset) {
        entity.dbId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.time = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.type = cursor.getInt(offset + 4);
        entity.signalMapId = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
        entity.stationOrder = cursor.getInt(offset + 6);
        entity.latitude = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.longitude = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.addTime = cursor.getLong(offset + 9);
        entity.onLineState = cursor.getInt(offset + 10);
        entity.parentCode = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.parentName = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.state = cursor.getInt(offset + 13);
        entity.indexLevel = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.indexLevelDesc = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.totalIndex = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.areaType = cursor.getInt(offset + 17);
        entity.isControlPoint = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.logoImgPath = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
     }
    
    @Override
    public final Long updateKeyAfterInsert(ZhanDianDetail entity, long rowId) {
        entity.dbId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(ZhanDianDetail entity) {
        if(entity != null) {
            return entity.dbId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZhanDianDetail entity) {
        return entity.dbId != null;
    }

    @Override
    public final void attachEntity(ZhanDianDetail entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
