/*
 * Holds one report record as upper-case public string fields covering ids, creator and updater,
 * the attached file, and the report period and name. Unlike most entities in this package, its
 * getters return fields as stored, null included, so callers must check for null themselves.
 * getREPORT_NAME is the one getter that never returns null. The class has no further behaviour.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description: 报表类型
 */

public class ReportForm implements Serializable {
    public static final long serialVersionUID = 5671872285263523040L;

    public String BINDID;
    public String CREATEDATE;
    public String CREATEUSER;
    public String FILE_DEPT;
    public String FILE_NAME;
    public String FILE_TIME;
    public String ID;
    /**
     * ISEND, REPORTMONTH and REPORTYEAR are strings, so comparing them as numbers needs a parse
     * first, and an unset value is null rather than zero.
     */
    public String ISEND;
    public String ORGID;
    public String PROCESSDEFID;
    public String REPORTMONTH;
    public String REPORTYEAR;
    public String REPORT_DESC;
    public String REPORT_FILE;
    public String REPORT_NAME;
    public String UPDATEDATE;
    public String UPDATEUSER;

    /**
     * Like every getter here except getREPORT_NAME, this returns null when the field was never
     * set.
     */
    public String getBINDID() {
        return BINDID;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCREATEUSER() {
        return CREATEUSER;
    }

    public String getFILE_DEPT() {
        return FILE_DEPT;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public String getFILE_TIME() {
        return FILE_TIME;
    }

    public String getID() {
        return ID;
    }

    public String getISEND() {
        return ISEND;
    }

    public String getORGID() {
        return ORGID;
    }

    public String getPROCESSDEFID() {
        return PROCESSDEFID;
    }

    public String getREPORTMONTH() {
        return REPORTMONTH;
    }

    public String getREPORTYEAR() {
        return REPORTYEAR;
    }

    public String getREPORT_DESC() {
        return REPORT_DESC;
    }

    public String getREPORT_FILE() {
        return REPORT_FILE;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing or empty name gives "" and this
     * getter never returns null.
     */
    public String getREPORT_NAME() {
        if (TextUtils.isEmpty(REPORT_NAME)) {
            return "";
        }
        return REPORT_NAME;
    }

    public String getUPDATEDATE() {
        return UPDATEDATE;
    }

    public String getUPDATEUSER() {
        return UPDATEUSER;
    }

    /**
     * Setters only assign, with no trimming or checks; a null stored through setREPORT_NAME still
     * reads back as "".
     */
    public void setBINDID(String BINDID) {
        this.BINDID = BINDID;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setCREATEUSER(String CREATEUSER) {
        this.CREATEUSER = CREATEUSER;
    }

    public void setFILE_DEPT(String FILE_DEPT) {
        this.FILE_DEPT = FILE_DEPT;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public void setFILE_TIME(String FILE_TIME) {
        this.FILE_TIME = FILE_TIME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setISEND(String ISEND) {
        this.ISEND = ISEND;
    }

    public void setORGID(String ORGID) {
        this.ORGID = ORGID;
    }

    public void setPROCESSDEFID(String PROCESSDEFID) {
        this.PROCESSDEFID = PROCESSDEFID;
    }

    public void setREPORTMONTH(String REPORTMONTH) {
        this.REPORTMONTH = REPORTMONTH;
    }

    public void setREPORTYEAR(String REPORTYEAR) {
        this.REPORTYEAR = REPORTYEAR;
    }

    public void setREPORT_DESC(String REPORT_DESC) {
        this.REPORT_DESC = REPORT_DESC;
    }

    public void setREPORT_FILE(String REPORT_FILE) {
        this.REPORT_FILE = REPORT_FILE;
    }

    public void setREPORT_NAME(String REPORT_NAME) {
        this.REPORT_NAME = REPORT_NAME;
    }

    public void setUPDATEDATE(String UPDATEDATE) {
        this.UPDATEDATE = UPDATEDATE;
    }

    public void setUPDATEUSER(String UPDATEUSER) {
        this.UPDATEUSER = UPDATEUSER;
    }
}
