package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.yyyd.CompanyType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPANY_TYPE".
*/
public class CompanyTypeDao extends AbstractDao<CompanyType, Long> {

    public static final String TABLENAME = "COMPANY_TYPE";

    /**
     * Properties of entity CompanyType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeCode = new Property(1, String.class, "typeCode", false, "TYPE_CODE");
        public final static Property TypeName = new Property(2, String.class, "typeName", false, "TYPE_NAME");
    }


    public CompanyTypeDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE_CODE\" TEXT ," + // 1: typeCode
                "\"TYPE_NAME\" TEXT);"); // 2: typeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"COMPANY_TYPE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CompanyType entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeCode = entity.typeCode;
        if (typeCode != null) {
            stmt.bindString(2, typeCode);
        }
 
        String typeName = entity.typeName;
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CompanyType entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String typeCode = entity.typeCode;
        if (typeCode != null) {
            stmt.bindString(2, typeCode);
        }
 
        String typeName = entity.typeName;
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompanyType readEntity(Cursor cursor, int offset) {
        CompanyType entity = new CompanyType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // typeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompanyType entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.typeCode = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.typeName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
     }
    
    @Override
    public final Long updateKeyAfterInsert(CompanyType entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(CompanyType entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyType entity) {
        return entity.id != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
