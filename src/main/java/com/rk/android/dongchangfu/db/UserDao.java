package com.rk.android.dongchangfu.db;

import app.json.CommonHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rk.android.dongchangfu.entity.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property LoginNm = new Property(1, String.class, "loginNm", false, "LOGIN_NM");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property UBname = new Property(4, String.class, "uBname", false, "U_BNAME");
        public final static Property Usex = new Property(5, boolean.class, "usex", false, "USEX");
        public final static Property UState = new Property(6, boolean.class, "uState", false, "U_STATE");
        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");
        public final static Property Birthday = new Property(8, String.class, "birthday", false, "BIRTHDAY");
        public final static Property DeptId = new Property(9, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptIdCard = new Property(10, String.class, "deptIdCard", false, "DEPT_ID_CARD");
        public final static Property DeptNm = new Property(11, String.class, "deptNm", false, "DEPT_NM");
        public final static Property Duty = new Property(12, String.class, "duty", false, "DUTY");
        public final static Property Flag = new Property(13, String.class, "flag", false, "FLAG");
        public final static Property IdCard = new Property(14, String.class, "idCard", false, "ID_CARD");
        public final static Property Mobile = new Property(15, String.class, "mobile", false, "MOBILE");
        public final static Property OrderId = new Property(16, Integer.class, "orderId", false, "ORDER_ID");
        public final static Property Remark = new Property(17, String.class, "remark", false, "REMARK");
        public final static Property SfCard = new Property(18, String.class, "sfCard", false, "SF_CARD");
        public final static Property TxPath = new Property(19, String.class, "txPath", false, "TX_PATH");
        public final static Property IsTalk = new Property(20, Integer.class, "isTalk", false, "IS_TALK");
        public final static Property Id = new Property(21, String.class, "id", false, "ID");
        public final static Property LegalNum = new Property(22, String.class, "legalNum", false, "LEGAL_NUM");
        public final static Property Name = new Property(23, String.class, "name", false, "NAME");
        public final static Property RoleFlag = new Property(24, int.class, "roleFlag", false, "ROLE_FLAG");
        public final static Property Email = new Property(25, String.class, "email", false, "EMAIL");
        public final static Property PoliticalOutlook = new Property(26, int.class, "politicalOutlook", false, "POLITICAL_OUTLOOK");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"LOGIN_NM\" TEXT ," + // 1: loginNm
                "\"PASSWORD\" TEXT ," + // 2: password
                "\"USER_NAME\" TEXT ," + // 3: userName
                "\"U_BNAME\" TEXT ," + // 4: uBname
                "\"USEX\" INTEGER NOT NULL ," + // 5: usex
                "\"U_STATE\" INTEGER NOT NULL ," + // 6: uState
                "\"USER_TYPE\" TEXT ," + // 7: userType
                "\"BIRTHDAY\" TEXT ," + // 8: birthday
                "\"DEPT_ID\" TEXT ," + // 9: deptId
                "\"DEPT_ID_CARD\" TEXT ," + // 10: deptIdCard
                "\"DEPT_NM\" TEXT ," + // 11: deptNm
                "\"DUTY\" TEXT ," + // 12: duty
                "\"FLAG\" TEXT ," + // 13: flag
                "\"ID_CARD\" TEXT ," + // 14: idCard
                "\"MOBILE\" TEXT ," + // 15: mobile
                "\"ORDER_ID\" INTEGER ," + // 16: orderId
                "\"REMARK\" TEXT ," + // 17: remark
                "\"SF_CARD\" TEXT ," + // 18: sfCard
                "\"TX_PATH\" TEXT ," + // 19: txPath
                "\"IS_TALK\" INTEGER ," + // 20: isTalk
                "\"ID\" TEXT ," + // 21: id
                "\"LEGAL_NUM\" TEXT ," + // 22: legalNum
                "\"NAME\" TEXT ," + // 23: name
                "\"ROLE_FLAG\" INTEGER NOT NULL ," + // 24: roleFlag
                "\"EMAIL\" TEXT ," + // 25: email
                "\"POLITICAL_OUTLOOK\" INTEGER NOT NULL);"); // 26: politicalOutlook
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sql = CommonHelper.newBuilderSingle("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"USER\"");
        db.execSQL(sql.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String loginNm = entity.loginNm;
        if (loginNm != null) {
            stmt.bindString(2, loginNm);
        }
 
        String password = entity.password;
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String userName = entity.userName;
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String uBname = entity.uBname;
        if (uBname != null) {
            stmt.bindString(5, uBname);
        }
        stmt.bindLong(6, entity.usex ? 1L: 0L);
        stmt.bindLong(7, entity.uState ? 1L: 0L);
 
        String userType = entity.userType;
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        String deptId = entity.deptId;
        if (deptId != null) {
            stmt.bindString(10, deptId);
        }
 
        String deptIdCard = entity.deptIdCard;
        if (deptIdCard != null) {
            stmt.bindString(11, deptIdCard);
        }
 
        String deptNm = entity.deptNm;
        if (deptNm != null) {
            stmt.bindString(12, deptNm);
        }
 
        String duty = entity.duty;
        if (duty != null) {
            stmt.bindString(13, duty);
        }
 
        String flag = entity.flag;
        if (flag != null) {
            stmt.bindString(14, flag);
        }
 
        String idCard = entity.idCard;
        if (idCard != null) {
            stmt.bindString(15, idCard);
        }
 
        String mobile = entity.mobile;
        if (mobile != null) {
            stmt.bindString(16, mobile);
        }
 
        Integer orderId = entity.orderId;
        if (orderId != null) {
            stmt.bindLong(17, orderId);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(18, remark);
        }
 
        String sfCard = entity.sfCard;
        if (sfCard != null) {
            stmt.bindString(19, sfCard);
        }
 
        String txPath = entity.txPath;
        if (txPath != null) {
            stmt.bindString(20, txPath);
        }
 
        Integer isTalk = entity.isTalk;
        if (isTalk != null) {
            stmt.bindLong(21, isTalk);
        }
 
        String id = entity.id;
        if (id != null) {
            stmt.bindString(22, id);
        }
 
        String legalNum = entity.legalNum;
        if (legalNum != null) {
            stmt.bindString(23, legalNum);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(24, name);
        }
        stmt.bindLong(25, entity.roleFlag);
 
        String email = entity.email;
        if (email != null) {
            stmt.bindString(26, email);
        }
        stmt.bindLong(27, entity.politicalOutlook);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long dbId = entity.dbId;
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String loginNm = entity.loginNm;
        if (loginNm != null) {
            stmt.bindString(2, loginNm);
        }
 
        String password = entity.password;
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String userName = entity.userName;
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String uBname = entity.uBname;
        if (uBname != null) {
            stmt.bindString(5, uBname);
        }
        stmt.bindLong(6, entity.usex ? 1L: 0L);
        stmt.bindLong(7, entity.uState ? 1L: 0L);
 
        String userType = entity.userType;
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String birthday = entity.birthday;
        if (birthday != null) {
            stmt.bindString(9, birthday);
        }
 
        String deptId = entity.deptId;
        if (deptId != null) {
            stmt.bindString(10, deptId);
        }
 
        String deptIdCard = entity.deptIdCard;
        if (deptIdCard != null) {
            stmt.bindString(11, deptIdCard);
        }
 
        String deptNm = entity.deptNm;
        if (deptNm != null) {
            stmt.bindString(12, deptNm);
        }
 
        String duty = entity.duty;
        if (duty != null) {
            stmt.bindString(13, duty);
        }
 
        String flag = entity.flag;
        if (flag != null) {
            stmt.bindString(14, flag);
        }
 
        String idCard = entity.idCard;
        if (idCard != null) {
            stmt.bindString(15, idCard);
        }
 
        String mobile = entity.mobile;
        if (mobile != null) {
            stmt.bindString(16, mobile);
        }
 
        Integer orderId = entity.orderId;
        if (orderId != null) {
            stmt.bindLong(17, orderId);
        }
 
        String remark = entity.remark;
        if (remark != null) {
            stmt.bindString(18, remark);
        }
 
        String sfCard = entity.sfCard;
        if (sfCard != null) {
            stmt.bindString(19, sfCard);
        }
 
        String txPath = entity.txPath;
        if (txPath != null) {
            stmt.bindString(20, txPath);
        }
 
        Integer isTalk = entity.isTalk;
        if (isTalk != null) {
            stmt.bindLong(21, isTalk);
        }
 
        String id = entity.id;
        if (id != null) {
            stmt.bindString(22, id);
        }
 
        String legalNum = entity.legalNum;
        if (legalNum != null) {
            stmt.bindString(23, legalNum);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(24, name);
        }
        stmt.bindLong(25, entity.roleFlag);
 
        String email = entity.email;
        if (email != null) {
            stmt.bindString(26, email);
        }
        stmt.bindLong(27, entity.politicalOutlook);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // loginNm
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uBname
            cursor.getShort(offset + 5) != 0, // usex
            cursor.getShort(offset + 6) != 0, // uState
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birthday
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deptId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deptIdCard
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deptNm
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // duty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // flag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // idCard
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mobile
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // orderId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // remark
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sfCard
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // txPath
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // isTalk
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // legalNum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // name
            cursor.getInt(offset + 24), // roleFlag
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // email
            cursor.getInt(offset + 26) // politicalOutlook
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.dbId = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.loginNm = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.password = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.userName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.uBname = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.usex = cursor.getShort(offset + 5) != 0;
        entity.uState = cursor.getShort(offset + 6) != 0;
        entity.userType = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.birthday = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.deptId = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        entity.deptIdCard = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.deptNm = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.duty = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.flag = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.idCard = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        entity.mobile = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        entity.orderId = cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16);
        entity.remark = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.sfCard = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.txPath = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        entity.isTalk = cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20);
        entity.id = cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21);
        entity.legalNum = cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22);
        entity.name = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.roleFlag = cursor.getInt(offset + 24);
        entity.email = cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
        entity.politicalOutlook = cursor.getInt(offset + 26);
     }
    
    @Override
    public final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.dbId = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.dbId;
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.dbId != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
