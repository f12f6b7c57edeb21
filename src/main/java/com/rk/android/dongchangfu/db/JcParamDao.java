package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.ecological.JcParam;

import java.util.List;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JC_PARAM".
*/
public class JcParamDao extends AbstractDao<JcParam, Long> {

    public static final String TABLENAME = "JC_PARAM";

    /**
     * Properties of entity JcParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property JcParamId = new Property(1, Long.class, "JcParamId", false, "JC_PARAM_ID");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property ParamCode = new Property(4, String.class, "paramCode", false, "PARAM_CODE");
        public final static Property Value = new Property(5, String.class, "value", false, "VALUE");
        public final static Property ValueDesc = new Property(6, String.class, "valueDesc", false, "VALUE_DESC");
        public final static Property Unit = new Property(7, String.class, "unit", false, "UNIT");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
        public final static Property Level = new Property(9, int.class, "level", false, "LEVEL");
        public final static Property LevelDesc = new Property(10, String.class, "levelDesc", false, "LEVEL_DESC");
        public final static Property Order = new Property(11, int.class, "order", false, "ORDER");
        public final static Property Type = new Property(12, int.class, "type", false, "TYPE");
    }


    public JcParamDao(DaoConfig config) {
        super(config);
    }
    
    public JcParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JC_PARAM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"JC_PARAM_ID\" INTEGER ," + // 1: JcParamId
                "\"CODE\" TEXT ," + // 2: code
                "\"NAME\" TEXT ," + // 3: name
                "\"PARAM_CODE\" TEXT ," + // 4: paramCode
                "\"VALUE\" TEXT ," + // 5: value
                "\"VALUE_DESC\" TEXT ," + // 6: valueDesc
                "\"UNIT\" TEXT ," + // 7: unit
                "\"TIME\" TEXT ," + // 8: time
                "\"LEVEL\" INTEGER NOT NULL ," + // 9: level
                "\"LEVEL_DESC\" TEXT ," + // 10: levelDesc
                "\"ORDER\" INTEGER NOT NULL ," + // 11: order
                "\"TYPE\" INTEGER NOT NULL);"); // 12: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"JC_PARAM\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, JcParam entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        Long JcParamId = entity.JcParamId;
        if (JcParamId != null) {
            stmt.bindLong(2, JcParamId);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String paramCode = entity.paramCode;
        if (paramCode != null) {
            stmt.bindString(5, paramCode);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(6, value);
        }
 
        String valueDesc = entity.valueDesc;
        if (valueDesc != null) {
            stmt.bindString(7, valueDesc);
        }
 
        String unit = entity.unit;
        if (unit != null) {
            stmt.bindString(8, unit);
        }
 
        String time = entity.time;
        if (time != null) {
            stmt.bindString(9, time);
        }
        stmt.bindLong(10, entity.level);
 
        String levelDesc = entity.levelDesc;
        if (levelDesc != null) {
            stmt.bindString(11, levelDesc);
        }
        stmt.bindLong(12, entity.order);
        stmt.bindLong(13, entity.type);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, JcParam entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        Long JcParamId = entity.JcParamId;
        if (JcParamId != null) {
            stmt.bindLong(2, JcParamId);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String paramCode = entity.paramCode;
        if (paramCode != null) {
            stmt.bindString(5, paramCode);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(6, value);
        }
 
        String valueDesc = entity.valueDesc;
        if (valueDesc != null) {
            stmt.bindString(7, valueDesc);
        }
 
        String unit = entity.unit;
        if (unit != null) {
            stmt.bindString(8, unit);
        }
 
        String time = entity.time;
        if (time != null) {
            stmt.bindString(9, time);
        }
        stmt.bindLong(10, entity.level);
 
        String levelDesc = entity.levelDesc;
        if (levelDesc != null) {
            stmt.bindString(11, levelDesc);
        }
        stmt.bindLong(12, entity.order);
        stmt.bindLong(13, entity.type);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JcParam readEntity(Cursor cursor, int offset) {
        JcParam entity = new JcParam( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // JcParamId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // paramCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // value
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // valueDesc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unit
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // time
            cursor.getInt(offset + 9), // level
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // levelDesc
            cursor.getInt(offset + 11), // order
            cursor.getInt(offset + 12) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JcParam entity, int offset) {
        entity.dbId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.JcParamId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.code = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.paramCode = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.value = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.valueDesc = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.unit = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.time = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.level = cursor.getInt(offset + 9);
        entity.levelDesc = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.order = cursor.getInt(offset + 11);
        entity.type = cursor.getInt(offset + 12);
     }
    
    @Override
    public final Long updateKeyAfterInsert(JcParam entity, long rowId) {
        entity.dbId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(JcParam entity) {
        if(entity != null) {
            return entity.dbId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JcParam entity) {
        return entity.dbId != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    private Query<JcParam> zhanDianDetail_SignalListQuery;

    /** Internal query to resolve the "signalList" to-many relationship of ZhanDianDetail. */
    public List<JcParam> _queryZhanDianDetail_SignalList(Long JcParamId) {
        synchronized (this) {
            if (zhanDianDetail_SignalListQuery == null) {
                QueryBuilder<JcParam> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.JcParamId.eq(null));
                zhanDianDetail_SignalListQuery = queryBuilder.build();
            }
        }
        Query<JcParam> query = zhanDianDetail_SignalListQuery.forCurrentThread();
        query.setParameter(0, JcParamId);
        return query.list();
    }


}
