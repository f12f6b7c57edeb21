package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.module_yingji.ui.ent.entity.Regist;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "REGIST".
*/
public class RegistDao extends AbstractDao<Regist, Void> {

    public static final String TABLENAME = "REGIST";

    /**
     * Properties of entity Regist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Code = new Property(0, String.class, "code", false, "CODE");
        public final static Property Flag = new Property(1, Integer.class, "flag", false, "FLAG");
        public final static Property Note = new Property(2, String.class, "note", false, "NOTE");
        public final static Property TypeName = new Property(3, String.class, "typeName", false, "TYPE_NAME");
    }


    public RegistDao(DaoConfig config) {
        super(config);
    }
    
    public RegistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REGIST\" (" + //
                "\"CODE\" TEXT ," + // 0: code
                "\"FLAG\" INTEGER ," + // 1: flag
                "\"NOTE\" TEXT ," + // 2: note
                "\"TYPE_NAME\" TEXT);"); // 3: typeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"REGIST\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Regist entity) {
        stmt.clearBindings();
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        Integer flag = entity.flag;
        if (flag != null) {
            stmt.bindLong(2, flag);
        }
 
        String note = entity.note;
        if (note != null) {
            stmt.bindString(3, note);
        }
 
        String typeName = entity.typeName;
        if (typeName != null) {
            stmt.bindString(4, typeName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Regist entity) {
        stmt.clearBindings();
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(1, code);
        }
 
        Integer flag = entity.flag;
        if (flag != null) {
            stmt.bindLong(2, flag);
        }
 
        String note = entity.note;
        if (note != null) {
            stmt.bindString(3, note);
        }
 
        String typeName = entity.typeName;
        if (typeName != null) {
            stmt.bindString(4, typeName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Regist readEntity(Cursor cursor, int offset) {
        Regist entity = new Regist();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Regist entity, int offset) {
        entity.code = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.flag = cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1);
        entity.note = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.typeName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
     }
    
    @Override
    public final Void updateKeyAfterInsert(Regist entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Regist entity) {
        return null;
    }

    @Override
    public boolean hasKey(Regist entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
