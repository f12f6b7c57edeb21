package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.yyyd.CompanyScope;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPANY_SCOPE".
*/
public class CompanyScopeDao extends AbstractDao<CompanyScope, Long> {

    public static final String TABLENAME = "COMPANY_SCOPE";

    /**
     * Properties of entity CompanyScope.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Flag = new Property(2, Integer.class, "flag", false, "FLAG");
        public final static Property Note = new Property(3, String.class, "note", false, "NOTE");
        public final static Property ScopeName = new Property(4, String.class, "scopeName", false, "SCOPE_NAME");
    }


    public CompanyScopeDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyScopeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMPANY_SCOPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CODE\" TEXT ," + // 1: code
                "\"FLAG\" INTEGER ," + // 2: flag
                "\"NOTE\" TEXT ," + // 3: note
                "\"SCOPE_NAME\" TEXT);"); // 4: scopeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"COMPANY_SCOPE\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CompanyScope entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        Integer flag = entity.flag;
        if (flag != null) {
            stmt.bindLong(3, flag);
        }
 
        String note = entity.note;
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String scopeName = entity.scopeName;
        if (scopeName != null) {
            stmt.bindString(5, scopeName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CompanyScope entity) {
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.code;
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        Integer flag = entity.flag;
        if (flag != null) {
            stmt.bindLong(3, flag);
        }
 
        String note = entity.note;
        if (note != null) {
            stmt.bindString(4, note);
        }
 
        String scopeName = entity.scopeName;
        if (scopeName != null) {
            stmt.bindString(5, scopeName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompanyScope readEntity(Cursor cursor, int offset) {
        CompanyScope entity = new CompanyScope( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // flag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // note
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // scopeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompanyScope entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.flag = cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2);
        entity.note = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.scopeName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
     }
    
    @Override
    public final Long updateKeyAfterInsert(CompanyScope entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(CompanyScope entity) {
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyScope entity) {
        return entity.id != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
