package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.yyyd.CtrlCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CTRL_CATEGORY".
*/
public class CtrlCategoryDao extends AbstractDao<CtrlCategory, Long> {

    public static final String TABLENAME = "CTRL_CATEGORY";

    /**
     * Properties of entity CtrlCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public CtrlCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public CtrlCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CTRL_CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT ," + // 1: key
                "\"VALUE\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"CTRL_CATEGORY\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CtrlCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CtrlCategory entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.key;
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.value;
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CtrlCategory readEntity(Cursor cursor, int offset) {
        CtrlCategory entity = new CtrlCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CtrlCategory entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.value = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
     }
    
    @Override
    public final Long updateKeyAfterInsert(CtrlCategory entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(CtrlCategory entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CtrlCategory entity) {
        return entity.id != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
