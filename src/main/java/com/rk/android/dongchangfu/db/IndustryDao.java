package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.yyyd.Industry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INDUSTRY".
*/
public class IndustryDao extends AbstractDao<Industry, Long> {

    public static final String TABLENAME = "INDUSTRY";

    /**
     * Properties of entity Industry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ParentCode = new Property(3, String.class, "parentCode", false, "PARENT_CODE");
        public final static Property FullName = new Property(4, String.class, "fullName", false, "FULL_NAME");
    }


    public IndustryDao(DaoConfig config) {
        super(config);
    }
    
    public IndustryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INDUSTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT ," + // 1: code
                "\"NAME\" TEXT ," + // 2: name
                "\"PARENT_CODE\" TEXT ," + // 3: parentCode
                "\"FULL_NAME\" TEXT);"); // 4: fullName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"INDUSTRY\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Industry entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String parentCode = entity.parentCode;
        if (parentCode != null) {
            stmt.bindString(4, parentCode);
        }
 
        String fullName = entity.fullName;
        if (fullName != null) {
            stmt.bindString(5, fullName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Industry entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String parentCode = entity.parentCode;
        if (parentCode != null) {
            stmt.bindString(4, parentCode);
        }
 
        String fullName = entity.fullName;
        if (fullName != null) {
            stmt.bindString(5, fullName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Industry readEntity(Cursor cursor, int offset) {
        Industry entity = new Industry( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // fullName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Industry entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.name = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.parentCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.fullName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
     }
    
    @Override
    public final Long updateKeyAfterInsert(Industry entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(Industry entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Industry entity) {
        return entity.id != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
