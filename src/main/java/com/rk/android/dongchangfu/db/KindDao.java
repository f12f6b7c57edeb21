package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.module_yingji.ui.ent.entity.Kind;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "KIND".
*/
public class KindDao extends AbstractDao<Kind, Void> {

    public static final String TABLENAME = "KIND";

    /**
     * Properties of entity Kind.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Flag = new Property(0, Integer.class, "flag", false, "FLAG");
        public final static Property KindCode = new Property(1, String.class, "kindCode", false, "KIND_CODE");
        public final static Property KindName = new Property(2, String.class, "kindName", false, "KIND_NAME");
        public final static Property Pcode = new Property(3, String.class, "pcode", false, "PCODE");
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }


    public KindDao(DaoConfig config) {
        super(config);
    }
    
    public KindDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KIND\" (" + //
                "\"FLAG\" INTEGER ," + // 0: flag
                "\"KIND_CODE\" TEXT ," + // 1: kindCode
                "\"KIND_NAME\" TEXT ," + // 2: kindName
                "\"PCODE\" TEXT ," + // 3: pcode
                "\"REMARK\" TEXT);"); // 4: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"KIND\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Kind entity) {
        stmt.clearBindings();
 
        Integer flag = entity.flag;
        if (flag != null) {
            stmt.bindLong(1, flag);
        }
 
        String kindCode = entity.kindCode;
        if (kindCode != null) {
            stmt.bindString(2, kindCode);
        }
 
        String kindName = entity.kindName;
        if (kindName != null) {
            stmt.bindString(3, kindName);
        }
 
        String pcode = entity.pcode;
        if (pcode != null) {
            stmt.bindString(4, pcode);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Kind entity) {
        stmt.clearBindings();
 
        Integer flag = entity.flag;
        if (flag != null) {
            stmt.bindLong(1, flag);
        }
 
        String kindCode = entity.kindCode;
        if (kindCode != null) {
            stmt.bindString(2, kindCode);
        }
 
        String kindName = entity.kindName;
        if (kindName != null) {
            stmt.bindString(3, kindName);
        }
 
        String pcode = entity.pcode;
        if (pcode != null) {
            stmt.bindString(4, pcode);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Kind readEntity(Cursor cursor, int offset) {
        Kind entity = new Kind();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Kind entity, int offset) {
        entity.flag = cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
        entity.kindCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.kindName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.pcode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.remark = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
     }
    
    @Override
    public final Void updateKeyAfterInsert(Kind entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Kind entity) {
        return null;
    }

    @Override
    public boolean hasKey(Kind entity) {
        // Unsupported or missing PK type
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
