/*
 * Holds one decoded reply for service-guide themes: a list of DataBean rows plus status and count
 * values from the same reply. Every String getter, here and in DataBean, turns a missing value
 * into "", and getData turns a missing list into an empty one, so callers need no null checks when
 * reading. Setters store whatever they receive. The int fields read as Java's default 0 when never
 * set. Both classes implement Serializable with fixed version ids, so whole instances can go
 * through Java serialization.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明: 服务指南-主题类
 */

public class FwznTheme implements Serializable {
    /**
     * May stay null, which is why callers should read it through getData rather than through the
     * field.
     */
    public List<DataBean> data;

    /**
     * Fixed serialization id: changing it makes previously serialized FwznTheme objects fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -2400626209113934076L;
    public String route;   // 相对路径
    public String message; // 备注
    /**
     * Unlike the String fields, encrypt, zip, state and total have no null state; an absent value
     * reads as 0 through their getters.
     */
    public int encrypt;
    public int state;  // 业务处理状态
    public int zip;
    /**
     * total is set independently of data, so it need not equal getData().size(), for example a
     * page of 10 rows alongside a total of 57.
     */
    public int total;  // 总条数

    /**
     * Static nested, so a DataBean can be created and serialized without an enclosing FwznTheme;
     * all nineteen fields are Strings, including the time and order values, and are stored exactly
     * as received.
     */
    public static class DataBean implements Serializable {
        public String CATALOG_TYPE;
        public String CLASS_TYPE;
        public String CODE;
        public String NAME;
        public String REGION_CODE;
        public String STATUS;
        public String CREATOR;
        public String CREATION_TIME;
        public String LAST_MODIFICATOR;
        public String LAST_MODIFICATION_TIME;
        public String IS_USE;
        public String ICON_URL;
        public String PARENT_ID;
        public String TYPE;
        public String IS_REQUIRED;
        public String SORT_ORDER;
        public String MOBILE_ICON_URL;
        public String ORG_CODE;
        public String ID;

        /**
         * Separate id for the nested class; it too must stay unchanged for stored rows to
         * deserialize.
         */
        public static final long serialVersionUID = -5252037995718299705L;

        /**
         * Each getter here maps null to "", so an empty string cannot be told apart from a missing
         * value; read the field directly if that difference matters.
         */
        public String getCATALOG_TYPE() {
            return CATALOG_TYPE == null ? "" : CATALOG_TYPE;
        }

        public String getCLASS_TYPE() {
            return CLASS_TYPE == null ? "" : CLASS_TYPE;
        }

        public String getCODE() {
            return CODE == null ? "" : CODE;
        }

        public String getCREATION_TIME() {
            return CREATION_TIME == null ? "" : CREATION_TIME;
        }

        public String getCREATOR() {
            return CREATOR == null ? "" : CREATOR;
        }

        public String getICON_URL() {
            return ICON_URL == null ? "" : ICON_URL;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getIS_REQUIRED() {
            return IS_REQUIRED == null ? "" : IS_REQUIRED;
        }

        public String getIS_USE() {
            return IS_USE == null ? "" : IS_USE;
        }

        public String getLAST_MODIFICATION_TIME() {
            return LAST_MODIFICATION_TIME == null ? "" : LAST_MODIFICATION_TIME;
        }

        public String getLAST_MODIFICATOR() {
            return LAST_MODIFICATOR == null ? "" : LAST_MODIFICATOR;
        }

        public String getMOBILE_ICON_URL() {
            return MOBILE_ICON_URL == null ? "" : MOBILE_ICON_URL;
        }

        public String getNAME() {
            return NAME == null ? "" : NAME;
        }

        public String getORG_CODE() {
            return ORG_CODE == null ? "" : ORG_CODE;
        }

        public String getPARENT_ID() {
            return PARENT_ID == null ? "" : PARENT_ID;
        }

        public String getREGION_CODE() {
            return REGION_CODE == null ? "" : REGION_CODE;
        }

        /**
         * SORT_ORDER is text: sorting rows by this getter compares lexically ("10" before "9"),
         * and Integer.parseInt on the "" fallback throws NumberFormatException.
         */
        public String getSORT_ORDER() {
            return SORT_ORDER == null ? "" : SORT_ORDER;
        }

        public String getSTATUS() {
            return STATUS == null ? "" : STATUS;
        }

        public String getTYPE() {
            return TYPE == null ? "" : TYPE;
        }

        /**
         * Setters assign without normalizing, so passing null is allowed and brings back the ""
         * fallback in the matching getter.
         */
        public void setCATALOG_TYPE(String CATALOG_TYPE) {
            this.CATALOG_TYPE = CATALOG_TYPE;
        }

        public void setCLASS_TYPE(String CLASS_TYPE) {
            this.CLASS_TYPE = CLASS_TYPE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public void setCREATION_TIME(String CREATION_TIME) {
            this.CREATION_TIME = CREATION_TIME;
        }

        public void setCREATOR(String CREATOR) {
            this.CREATOR = CREATOR;
        }

        public void setICON_URL(String ICON_URL) {
            this.ICON_URL = ICON_URL;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIS_REQUIRED(String IS_REQUIRED) {
            this.IS_REQUIRED = IS_REQUIRED;
        }

        public void setIS_USE(String IS_USE) {
            this.IS_USE = IS_USE;
        }

        public void setLAST_MODIFICATION_TIME(String LAST_MODIFICATION_TIME) {
            this.LAST_MODIFICATION_TIME = LAST_MODIFICATION_TIME;
        }

        public void setLAST_MODIFICATOR(String LAST_MODIFICATOR) {
            this.LAST_MODIFICATOR = LAST_MODIFICATOR;
        }

        public void setMOBILE_ICON_URL(String MOBILE_ICON_URL) {
            this.MOBILE_ICON_URL = MOBILE_ICON_URL;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public void setPARENT_ID(String PARENT_ID) {
            this.PARENT_ID = PARENT_ID;
        }

        public void setREGION_CODE(String REGION_CODE) {
            this.REGION_CODE = REGION_CODE;
        }

        public void setSORT_ORDER(String SORT_ORDER) {
            this.SORT_ORDER = SORT_ORDER;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }

    /**
     * When data is null, a new empty ArrayList is returned on every call and is never stored, so
     * items added to it are lost; call setData to attach a list.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getRoute() {
        return route == null ? "" : route;
    }

    public int getState() {
        return state;
    }

    public int getTotal() {
        return total;
    }

    public int getZip() {
        return zip;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }
}
