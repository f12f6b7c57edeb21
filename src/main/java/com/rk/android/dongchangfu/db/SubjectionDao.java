/*
 * Maps Subjection entities to rows of a SQLite table through greenDAO's AbstractDao, using an
 * auto-increment key and four nullable columns. The static createTable and dropTable methods
 * manage the schema. The bindValues overloads write an entity into a prepared statement, and the
 * readEntity methods rebuild one from a cursor. Column order is shared by the Properties ordinals,
 * the CREATE TABLE text, the 1-based bind indexes and the 0-based cursor offsets, so all four must
 * change together. After an insert, the generated row id is written back onto the entity as its
 * key.
 */
package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.yyyd.Subjection;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUBJECTION".
*/
public class SubjectionDao extends AbstractDao<Subjection, Long> {

    /**
     * greenDAO uses this table name for the DAO, and it must match the literal name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "SUBJECTION";

    /**
     * Properties of entity Subjection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key mapped to the "_id" column. Each ordinal equals the cursor
         * offset added in readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Flag = new Property(1, Integer.class, "flag", false, "FLAG");
        public final static Property Remark = new Property(2, String.class, "remark", false, "REMARK");
        public final static Property SubjectCode = new Property(3, String.class, "subjectCode", false, "SUBJECT_CODE");
        public final static Property SubjectionName = new Property(4, String.class, "subjectionName", false, "SUBJECTION_NAME");
    }


    /**
     * Constructs the DAO from its config alone. The second constructor also passes the owning
     * DaoSession up to AbstractDao.
     */
    public SubjectionDao(DaoConfig config) {
        super(config);
    }
    
    public SubjectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS \"SUBJECTION\"
        // (", so a repeat call on an existing schema does not raise an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUBJECTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FLAG\" INTEGER," + // 1: flag
                "\"REMARK\" TEXT," + // 2: remark
                "\"SUBJECT_CODE\" TEXT," + // 3: subjectCode
                "\"SUBJECTION_NAME\" TEXT);"); // 4: subjectionName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS ", so dropping a table that is not there does nothing instead
        // of raising an SQL error.
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"SUBJECTION\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Subjection entity) {
        // Clearing first matters because null fields are skipped rather than bound. Without it, a
        // reused statement would keep the previous entity's value in that slot. Bind indexes are
        // 1-based, one more than the Property ordinal.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite's AUTOINCREMENT assign the key
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            // The Integer flag is unboxed and widened to long for bindLong.
            stmt.bindLong(2, flag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
 
        String subjectCode = entity.getSubjectCode();
        if (subjectCode != null) {
            stmt.bindString(4, subjectCode);
        }
 
        String subjectionName = entity.getSubjectionName();
        if (subjectionName != null) {
            stmt.bindString(5, subjectionName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Subjection entity) {
        // Binds the same columns as the DatabaseStatement overload, but against the raw Android
        // SQLiteStatement. Keep both overloads in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(2, flag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(3, remark);
        }
 
        String subjectCode = entity.getSubjectCode();
        if (subjectCode != null) {
            stmt.bindString(4, subjectCode);
        }
 
        String subjectionName = entity.getSubjectionName();
        if (subjectionName != null) {
            stmt.bindString(5, subjectionName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column at offset. A NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Subjection readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and the isNull checks keep SQL NULL as
        // Java null instead of 0. For example, with offset 3, subjectCode is read from cursor
        // column 6.
        Subjection entity = new Subjection( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // flag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remark
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subjectCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // subjectionName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Subjection entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRemark(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubjectCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubjectionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Subjection entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity carries its key after insert. The same
        // value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Subjection entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Subjection entity) {
        // Requires a non-null entity. The entity counts as having a key only when its id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue updates for entities of this type.
        return true;
    }
    
}
