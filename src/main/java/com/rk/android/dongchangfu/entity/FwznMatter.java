/*
 * Holds a record made of a list of DataBean rows plus a message, a route string and several
 * integer fields, and makes the whole graph serializable through java.io.Serializable. Every field
 * is public and also has a plain getter and setter, so callers can reach the data either way. The
 * String getters and getData turn null into an empty value, while the primitive getters return the
 * stored number, which is 0 when never set. No method checks or links fields to one another, so
 * the counts, the state and the row list can disagree.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A mutable holder with no constructor logic: a fresh instance has data, message and route null
 * and every int field 0 until setters or direct field writes fill them in.
 */
public class FwznMatter implements Serializable {
    /**
     * Java serialization compares this value with the one in a serialized stream, and a mismatch
     * throws InvalidClassException. Changing it makes any previously serialized FwznMatter
     * unreadable. Being public rather than private does not matter to the serialization lookup.
     */
    public static final long serialVersionUID = -5441844770759333275L;

    /**
     * The element type must stay Serializable, and so must the List implementation stored here, or
     * writing the object throws NotSerializableException.
     */
    public List<DataBean> data;
    /**
     * Public, so code reading this field directly can still see null; only getMessage applies the
     * empty-string default.
     */
    public String         message;
    /**
     * Primitive int fields cannot be null, so an unset value and an explicit 0 look the same to
     * every reader.
     */
    public int            state;
    public int            encrypt;
    /**
     * Nothing ties this number to data.size(): a total of 25 with 10 rows in data is accepted as
     * is.
     */
    public int            total;
    public String         route;
    public int            zip;

    /**
     * Returns the stored list itself when one is set, so changes made through the returned list
     * are seen by this object and by anyone else holding that list.
     */
    public List<DataBean> getData() {
        // When data is null, a new empty ArrayList is built on each call and never stored. Two
        // calls return two different lists, and an element added to one of them is lost. Use
        // setData to attach a list that should be kept.
        return data == null ? new ArrayList<>() : data;
    }

    public int getEncrypt() {
        return encrypt;
    }

    /**
     * Gives "" rather than null, so callers may call length() or equals() on the result without a
     * null check. For example, with message unset this returns "", and after setMessage("ok") it
     * returns "ok".
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Same null-to-empty rule as getMessage; the public route field itself may still hold null.
     */
    public String getRoute() {
        return route == null ? "" : route;
    }

    /**
     * Returns the raw stored int with no mapping or range check; 0 is both the default and a
     * possible real value.
     */
    public int getState() {
        return state;
    }

    /**
     * Reports only the stored field, never a count derived from data.
     */
    public int getTotal() {
        return total;
    }

    public int getZip() {
        return zip;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up here. Passing null is allowed and makes getData fall back to a fresh empty list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    /**
     * Accepts null; the field then holds null while getMessage reports "".
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    /**
     * No validation: any int, including negative ones, is stored unchanged.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setZip(int zip) {
        this.zip = zip;
    }

    /**
     * Static nested row type, so it can be created and serialized without an outer FwznMatter
     * instance. It follows the same pattern as the outer class: public fields, a getter per field,
     * with String getters mapping null to "", and setters that store whatever they are given.
     */
    public static class DataBean implements Serializable {
        /**
         * Has its own serialization version; changing it breaks reading of any stream holding
         * these rows, including those nested inside a serialized FwznMatter.
         */
        public static final long serialVersionUID = 1727036792506655209L;

        /**
         * An int field, so reading it never fails on absence but gives 0 when it was never set.
         */
        public int    VERSION;
        /**
         * Every String field of this class may be null when read directly; only the matching
         * getter supplies the "" default.
         */
        public String BL_STATE;
        public String SERVICE_OBJECT;
        public String TITLE_CODE;
        /**
         * Held as int, unlike LAW_TIME_UNIT and AGREE_TIME_UNIT, which are Strings; no conversion
         * between number and unit is done here.
         */
        public int    ACCEPT_TIME;
        public String REGION_NAME;
        public int    LAW_TIME;
        public String ORG_CODE;
        public String REGION_CODE;
        public String ORG_PROPERTY;
        public String SORT_ORDER;
        public String IS_IN_HALL;
        public String AGENT_NAME;
        public String CODE;
        public String PROCEDURE_NAME;
        public String IS_ONLINE_YICHUANG;
        public String AGENT_NAME_ITEM;
        /**
         * Fields named like flags are Strings, not booleans, so any interpretation of their text
         * is left to callers comparing the returned value.
         */
        public String IS_FRONT;
        public String SUB_TYPE;
        public String PROCEDURE_CODE;
        public String CONSULT_PHONE;
        public String STATE;
        public String ID;
        public String INNER_CODE;
        public String REMARK_OF_YEWUSHOUCE;
        public String IS_PUBLIC;
        public String TITLE_NAME;
        public String TYPE;
        public int    ITEM_VERSION;
        public String CROSS_SCOPE;
        public String ITEM_NAME;
        /**
         * A long, so values past the int range fit; no unit or time zone is applied or checked
         * here.
         */
        public long   CREATE_TIME;
        public String NAME;
        public String FOLDER_CODE;
        /**
         * A long like CREATE_TIME; nothing enforces any order between the two values.
         */
        public long   LAST_TIME;
        public int    PROCEDURE_TIME;
        public String LAST_EDITOR;
        public String CREATOR;
        public String LIMIT_NUMBER;
        public String ASSORT;
        /**
         * Independent of the outer class's total field; the two are never compared or synced.
         */
        public int    TOTAL_SIZE;
        public int    XK_ITEM_PROPERTY;
        public String REMARK;
        public String AUTHORITY_DIVISION;
        /**
         * The trailing underscore is part of the field name and is kept in its getter and setter
         * names.
         */
        public int    ROWNUM_;
        public String IS_REVIEW;
        public String PAY_ONLINE;
        public String STATUS;
        public String CONSULT_ONLINE;
        public String IS_PROCEDURE;
        public String PROPERTY;
        public String ITEM_CODE;
        public String COLLECTOBJ;
        public String REMARK_OF_FUWUZHINAN;
        public String IS_RATE;
        public String IS_ONLINE;
        public String IS_CATALOG;
        public int    AGREE_TIME;
        public String IS_CHARGE;
        public String ORG_NAME_ITEM;
        public String EXERCISE_CONTENT;
        public String IS_ONLINE_ICITY;
        public String ITEM_ID;
        public String ONLINE_HREF;
        public int    SEND_TIME;
        public String OTHER_TIME_DESCRIPTION;
        public String OTHER_TIME;
        public String ORG_NAME;
        public String LAW_TIME_BASIS;
        public String LAW_TIME_UNIT;
        public String APPLY_TIMES;
        public String SEARCH_TYPE;
        public String AGENT_CODE;
        public String AGENCYORGAN_INFO;
        public String DH_STATE;
        public String AGREE_TIME_UNIT;
        public String APPLY_ENTITY;
        public String AUTH_LEVEL;
        public String COMMON_QUESTION;
        public String CONDUCT_DEPTH;
        public String CONSULT_URL;
        public String IS_COLLECTION;

        /**
         * Returns the primitive value directly; an unset field yields 0 rather than any marker for
         * absence.
         */
        public int getACCEPT_TIME() {
            return ACCEPT_TIME;
        }

        /**
         * Maps null to "", so a caller that needs to know whether the value was present must read
         * the public field instead of this getter.
         */
        public String getAGENCYORGAN_INFO() {
            return AGENCYORGAN_INFO == null ? "" : AGENCYORGAN_INFO;
        }

        public String getAGENT_CODE() {
            return AGENT_CODE == null ? "" : AGENT_CODE;
        }

        public String getAGENT_NAME() {
            return AGENT_NAME == null ? "" : AGENT_NAME;
        }

        public String getAGENT_NAME_ITEM() {
            return AGENT_NAME_ITEM == null ? "" : AGENT_NAME_ITEM;
        }

        public int getAGREE_TIME() {
            return AGREE_TIME;
        }

        public String getAGREE_TIME_UNIT() {
            return AGREE_TIME_UNIT == null ? "" : AGREE_TIME_UNIT;
        }

        public String getAPPLY_ENTITY() {
            return APPLY_ENTITY == null ? "" : APPLY_ENTITY;
        }

        public String getAPPLY_TIMES() {
            return APPLY_TIMES == null ? "" : APPLY_TIMES;
        }

        public String getASSORT() {
            return ASSORT == null ? "" : ASSORT;
        }

        public String getAUTHORITY_DIVISION() {
            return AUTHORITY_DIVISION == null ? "" : AUTHORITY_DIVISION;
        }

        public String getAUTH_LEVEL() {
            return AUTH_LEVEL == null ? "" : AUTH_LEVEL;
        }

        public String getBL_STATE() {
            return BL_STATE == null ? "" : BL_STATE;
        }

        public String getCODE() {
            return CODE == null ? "" : CODE;
        }

        public String getCOLLECTOBJ() {
            return COLLECTOBJ == null ? "" : COLLECTOBJ;
        }

        public String getCOMMON_QUESTION() {
            return COMMON_QUESTION == null ? "" : COMMON_QUESTION;
        }

        public String getCONDUCT_DEPTH() {
            return CONDUCT_DEPTH == null ? "" : CONDUCT_DEPTH;
        }

        public String getCONSULT_ONLINE() {
            return CONSULT_ONLINE == null ? "" : CONSULT_ONLINE;
        }

        public String getCONSULT_PHONE() {
            return CONSULT_PHONE == null ? "" : CONSULT_PHONE;
        }

        public String getCONSULT_URL() {
            return CONSULT_URL == null ? "" : CONSULT_URL;
        }

        /**
         * Returns the raw long; with the field unset this is 0.
         */
        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getCREATOR() {
            return CREATOR == null ? "" : CREATOR;
        }

        public String getCROSS_SCOPE() {
            return CROSS_SCOPE == null ? "" : CROSS_SCOPE;
        }

        public String getDH_STATE() {
            return DH_STATE == null ? "" : DH_STATE;
        }

        public String getEXERCISE_CONTENT() {
            return EXERCISE_CONTENT == null ? "" : EXERCISE_CONTENT;
        }

        public String getFOLDER_CODE() {
            return FOLDER_CODE == null ? "" : FOLDER_CODE;
        }

        /**
         * Returns "" when ID is null, so two rows that both lack an ID compare equal by this
         * getter; callers that key rows by this value should account for that.
         */
        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getINNER_CODE() {
            return INNER_CODE == null ? "" : INNER_CODE;
        }

        public String getIS_CATALOG() {
            return IS_CATALOG == null ? "" : IS_CATALOG;
        }

        public String getIS_CHARGE() {
            return IS_CHARGE == null ? "" : IS_CHARGE;
        }

        public String getIS_COLLECTION() {
            return IS_COLLECTION == null ? "" : IS_COLLECTION;
        }

        public String getIS_FRONT() {
            return IS_FRONT == null ? "" : IS_FRONT;
        }

        public String getIS_IN_HALL() {
            return IS_IN_HALL == null ? "" : IS_IN_HALL;
        }

        public String getIS_ONLINE() {
            return IS_ONLINE == null ? "" : IS_ONLINE;
        }

        public String getIS_ONLINE_ICITY() {
            return IS_ONLINE_ICITY == null ? "" : IS_ONLINE_ICITY;
        }

        public String getIS_ONLINE_YICHUANG() {
            return IS_ONLINE_YICHUANG == null ? "" : IS_ONLINE_YICHUANG;
        }

        public String getIS_PROCEDURE() {
            return IS_PROCEDURE == null ? "" : IS_PROCEDURE;
        }

        public String getIS_PUBLIC() {
            return IS_PUBLIC == null ? "" : IS_PUBLIC;
        }

        public String getIS_RATE() {
            return IS_RATE == null ? "" : IS_RATE;
        }

        public String getIS_REVIEW() {
            return IS_REVIEW == null ? "" : IS_REVIEW;
        }

        public String getITEM_CODE() {
            return ITEM_CODE == null ? "" : ITEM_CODE;
        }

        public String getITEM_ID() {
            return ITEM_ID == null ? "" : ITEM_ID;
        }

        public String getITEM_NAME() {
            return ITEM_NAME == null ? "" : ITEM_NAME;
        }

        public int getITEM_VERSION() {
            return ITEM_VERSION;
        }

        public String getLAST_EDITOR() {
            return LAST_EDITOR == null ? "" : LAST_EDITOR;
        }

        /**
         * Returns the raw long stored in LAST_TIME, 0 when never set.
         */
        public long getLAST_TIME() {
            return LAST_TIME;
        }

        public int getLAW_TIME() {
            return LAW_TIME;
        }

        public String getLAW_TIME_BASIS() {
            return LAW_TIME_BASIS == null ? "" : LAW_TIME_BASIS;
        }

        public String getLAW_TIME_UNIT() {
            return LAW_TIME_UNIT == null ? "" : LAW_TIME_UNIT;
        }

        public String getLIMIT_NUMBER() {
            return LIMIT_NUMBER == null ? "" : LIMIT_NUMBER;
        }

        public String getNAME() {
            return NAME == null ? "" : NAME;
        }

        public String getONLINE_HREF() {
            return ONLINE_HREF == null ? "" : ONLINE_HREF;
        }

        public String getORG_CODE() {
            return ORG_CODE == null ? "" : ORG_CODE;
        }

        public String getORG_NAME() {
            return ORG_NAME == null ? "" : ORG_NAME;
        }

        public String getORG_NAME_ITEM() {
            return ORG_NAME_ITEM == null ? "" : ORG_NAME_ITEM;
        }

        public String getORG_PROPERTY() {
            return ORG_PROPERTY == null ? "" : ORG_PROPERTY;
        }

        public String getOTHER_TIME() {
            return OTHER_TIME == null ? "" : OTHER_TIME;
        }

        public String getOTHER_TIME_DESCRIPTION() {
            return OTHER_TIME_DESCRIPTION == null ? "" : OTHER_TIME_DESCRIPTION;
        }

        public String getPAY_ONLINE() {
            return PAY_ONLINE == null ? "" : PAY_ONLINE;
        }

        public String getPROCEDURE_CODE() {
            return PROCEDURE_CODE == null ? "" : PROCEDURE_CODE;
        }

        public String getPROCEDURE_NAME() {
            return PROCEDURE_NAME == null ? "" : PROCEDURE_NAME;
        }

        public int getPROCEDURE_TIME() {
            return PROCEDURE_TIME;
        }

        public String getPROPERTY() {
            return PROPERTY == null ? "" : PROPERTY;
        }

        public String getREGION_CODE() {
            return REGION_CODE == null ? "" : REGION_CODE;
        }

        public String getREGION_NAME() {
            return REGION_NAME == null ? "" : REGION_NAME;
        }

        public String getREMARK() {
            return REMARK == null ? "" : REMARK;
        }

        public String getREMARK_OF_FUWUZHINAN() {
            return REMARK_OF_FUWUZHINAN == null ? "" : REMARK_OF_FUWUZHINAN;
        }

        public String getREMARK_OF_YEWUSHOUCE() {
            return REMARK_OF_YEWUSHOUCE == null ? "" : REMARK_OF_YEWUSHOUCE;
        }

        /**
         * The getter keeps the trailing underscore of the field name.
         */
        public int getROWNUM_() {
            return ROWNUM_;
        }

        public String getSEARCH_TYPE() {
            return SEARCH_TYPE == null ? "" : SEARCH_TYPE;
        }

        public int getSEND_TIME() {
            return SEND_TIME;
        }

        public String getSERVICE_OBJECT() {
            return SERVICE_OBJECT == null ? "" : SERVICE_OBJECT;
        }

        public String getSORT_ORDER() {
            return SORT_ORDER == null ? "" : SORT_ORDER;
        }

        public String getSTATE() {
            return STATE == null ? "" : STATE;
        }

        public String getSTATUS() {
            return STATUS == null ? "" : STATUS;
        }

        public String getSUB_TYPE() {
            return SUB_TYPE == null ? "" : SUB_TYPE;
        }

        public String getTITLE_CODE() {
            return TITLE_CODE == null ? "" : TITLE_CODE;
        }

        public String getTITLE_NAME() {
            return TITLE_NAME == null ? "" : TITLE_NAME;
        }

        /**
         * Reports this row's own stored number only; it is not tied to the outer total or to
         * data.size().
         */
        public int getTOTAL_SIZE() {
            return TOTAL_SIZE;
        }

        public String getTYPE() {
            return TYPE == null ? "" : TYPE;
        }

        public int getVERSION() {
            return VERSION;
        }

        public int getXK_ITEM_PROPERTY() {
            return XK_ITEM_PROPERTY;
        }

        /**
         * Stores the int as given; negative values are accepted.
         */
        public void setACCEPT_TIME(int ACCEPT_TIME) {
            this.ACCEPT_TIME = ACCEPT_TIME;
        }

        /**
         * Accepts null; a later getAGENCYORGAN_INFO call then returns "" while the field itself
         * stays null.
         */
        public void setAGENCYORGAN_INFO(String AGENCYORGAN_INFO) {
            this.AGENCYORGAN_INFO = AGENCYORGAN_INFO;
        }

        public void setAGENT_CODE(String AGENT_CODE) {
            this.AGENT_CODE = AGENT_CODE;
        }

        public void setAGENT_NAME(String AGENT_NAME) {
            this.AGENT_NAME = AGENT_NAME;
        }

        public void setAGENT_NAME_ITEM(String AGENT_NAME_ITEM) {
            this.AGENT_NAME_ITEM = AGENT_NAME_ITEM;
        }

        public void setAGREE_TIME(int AGREE_TIME) {
            this.AGREE_TIME = AGREE_TIME;
        }

        public void setAGREE_TIME_UNIT(String AGREE_TIME_UNIT) {
            this.AGREE_TIME_UNIT = AGREE_TIME_UNIT;
        }

        public void setAPPLY_ENTITY(String APPLY_ENTITY) {
            this.APPLY_ENTITY = APPLY_ENTITY;
        }

        public void setAPPLY_TIMES(String APPLY_TIMES) {
            this.APPLY_TIMES = APPLY_TIMES;
        }

        public void setASSORT(String ASSORT) {
            this.ASSORT = ASSORT;
        }

        public void setAUTHORITY_DIVISION(String AUTHORITY_DIVISION) {
            this.AUTHORITY_DIVISION = AUTHORITY_DIVISION;
        }

        public void setAUTH_LEVEL(String AUTH_LEVEL) {
            this.AUTH_LEVEL = AUTH_LEVEL;
        }

        public void setBL_STATE(String BL_STATE) {
            this.BL_STATE = BL_STATE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public void setCOLLECTOBJ(String COLLECTOBJ) {
            this.COLLECTOBJ = COLLECTOBJ;
        }

        public void setCOMMON_QUESTION(String COMMON_QUESTION) {
            this.COMMON_QUESTION = COMMON_QUESTION;
        }

        public void setCONDUCT_DEPTH(String CONDUCT_DEPTH) {
            this.CONDUCT_DEPTH = CONDUCT_DEPTH;
        }

        public void setCONSULT_ONLINE(String CONSULT_ONLINE) {
            this.CONSULT_ONLINE = CONSULT_ONLINE;
        }

        public void setCONSULT_PHONE(String CONSULT_PHONE) {
            this.CONSULT_PHONE = CONSULT_PHONE;
        }

        public void setCONSULT_URL(String CONSULT_URL) {
            this.CONSULT_URL = CONSULT_URL;
        }

        /**
         * Any long is accepted, including 0 and negative values, with no conversion.
         */
        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setCREATOR(String CREATOR) {
            this.CREATOR = CREATOR;
        }

        public void setCROSS_SCOPE(String CROSS_SCOPE) {
            this.CROSS_SCOPE = CROSS_SCOPE;
        }

        public void setDH_STATE(String DH_STATE) {
            this.DH_STATE = DH_STATE;
        }

        public void setEXERCISE_CONTENT(String EXERCISE_CONTENT) {
            this.EXERCISE_CONTENT = EXERCISE_CONTENT;
        }

        public void setFOLDER_CODE(String FOLDER_CODE) {
            this.FOLDER_CODE = FOLDER_CODE;
        }

        /**
         * Setting null or "" leaves getID returning "" either way, so the two cases cannot be told
         * apart through the getter.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setINNER_CODE(String INNER_CODE) {
            this.INNER_CODE = INNER_CODE;
        }

        public void setIS_CATALOG(String IS_CATALOG) {
            this.IS_CATALOG = IS_CATALOG;
        }

        public void setIS_CHARGE(String IS_CHARGE) {
            this.IS_CHARGE = IS_CHARGE;
        }

        public void setIS_COLLECTION(String IS_COLLECTION) {
            this.IS_COLLECTION = IS_COLLECTION;
        }

        public void setIS_FRONT(String IS_FRONT) {
            this.IS_FRONT = IS_FRONT;
        }

        public void setIS_IN_HALL(String IS_IN_HALL) {
            this.IS_IN_HALL = IS_IN_HALL;
        }

        public void setIS_ONLINE(String IS_ONLINE) {
            this.IS_ONLINE = IS_ONLINE;
        }

        public void setIS_ONLINE_ICITY(String IS_ONLINE_ICITY) {
            this.IS_ONLINE_ICITY = IS_ONLINE_ICITY;
        }

        public void setIS_ONLINE_YICHUANG(String IS_ONLINE_YICHUANG) {
            this.IS_ONLINE_YICHUANG = IS_ONLINE_YICHUANG;
        }

        public void setIS_PROCEDURE(String IS_PROCEDURE) {
            this.IS_PROCEDURE = IS_PROCEDURE;
        }

        public void setIS_PUBLIC(String IS_PUBLIC) {
            this.IS_PUBLIC = IS_PUBLIC;
        }

        public void setIS_RATE(String IS_RATE) {
            this.IS_RATE = IS_RATE;
        }

        public void setIS_REVIEW(String IS_REVIEW) {
            this.IS_REVIEW = IS_REVIEW;
        }

        public void setITEM_CODE(String ITEM_CODE) {
            this.ITEM_CODE = ITEM_CODE;
        }

        public void setITEM_ID(String ITEM_ID) {
            this.ITEM_ID = ITEM_ID;
        }

        public void setITEM_NAME(String ITEM_NAME) {
            this.ITEM_NAME = ITEM_NAME;
        }

        public void setITEM_VERSION(int ITEM_VERSION) {
            this.ITEM_VERSION = ITEM_VERSION;
        }

        public void setLAST_EDITOR(String LAST_EDITOR) {
            this.LAST_EDITOR = LAST_EDITOR;
        }

        /**
         * Stored without checking it against CREATE_TIME.
         */
        public void setLAST_TIME(long LAST_TIME) {
            this.LAST_TIME = LAST_TIME;
        }

        public void setLAW_TIME(int LAW_TIME) {
            this.LAW_TIME = LAW_TIME;
        }

        public void setLAW_TIME_BASIS(String LAW_TIME_BASIS) {
            this.LAW_TIME_BASIS = LAW_TIME_BASIS;
        }

        public void setLAW_TIME_UNIT(String LAW_TIME_UNIT) {
            this.LAW_TIME_UNIT = LAW_TIME_UNIT;
        }

        public void setLIMIT_NUMBER(String LIMIT_NUMBER) {
            this.LIMIT_NUMBER = LIMIT_NUMBER;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setONLINE_HREF(String ONLINE_HREF) {
            this.ONLINE_HREF = ONLINE_HREF;
        }

        public void setORG_CODE(String ORG_CODE) {
            this.ORG_CODE = ORG_CODE;
        }

        public void setORG_NAME(String ORG_NAME) {
            this.ORG_NAME = ORG_NAME;
        }

        public void setORG_NAME_ITEM(String ORG_NAME_ITEM) {
            this.ORG_NAME_ITEM = ORG_NAME_ITEM;
        }

        public void setORG_PROPERTY(String ORG_PROPERTY) {
            this.ORG_PROPERTY = ORG_PROPERTY;
        }

        public void setOTHER_TIME(String OTHER_TIME) {
            this.OTHER_TIME = OTHER_TIME;
        }

        public void setOTHER_TIME_DESCRIPTION(String OTHER_TIME_DESCRIPTION) {
            this.OTHER_TIME_DESCRIPTION = OTHER_TIME_DESCRIPTION;
        }

        public void setPAY_ONLINE(String PAY_ONLINE) {
            this.PAY_ONLINE = PAY_ONLINE;
        }

        public void setPROCEDURE_CODE(String PROCEDURE_CODE) {
            this.PROCEDURE_CODE = PROCEDURE_CODE;
        }

        public void setPROCEDURE_NAME(String PROCEDURE_NAME) {
            this.PROCEDURE_NAME = PROCEDURE_NAME;
        }

        public void setPROCEDURE_TIME(int PROCEDURE_TIME) {
            this.PROCEDURE_TIME = PROCEDURE_TIME;
        }

        public void setPROPERTY(String PROPERTY) {
            this.PROPERTY = PROPERTY;
        }

        public void setREGION_CODE(String REGION_CODE) {
            this.REGION_CODE = REGION_CODE;
        }

        public void setREGION_NAME(String REGION_NAME) {
            this.REGION_NAME = REGION_NAME;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setREMARK_OF_FUWUZHINAN(String REMARK_OF_FUWUZHINAN) {
            this.REMARK_OF_FUWUZHINAN = REMARK_OF_FUWUZHINAN;
        }

        public void setREMARK_OF_YEWUSHOUCE(String REMARK_OF_YEWUSHOUCE) {
            this.REMARK_OF_YEWUSHOUCE = REMARK_OF_YEWUSHOUCE;
        }

        /**
         * Like every setter here, it only assigns the field and has no side effects on other
         * fields.
         */
        public void setROWNUM_(int ROWNUM_) {
            this.ROWNUM_ = ROWNUM_;
        }

        public void setSEARCH_TYPE(String SEARCH_TYPE) {
            this.SEARCH_TYPE = SEARCH_TYPE;
        }

        public void setSEND_TIME(int SEND_TIME) {
            this.SEND_TIME = SEND_TIME;
        }

        public void setSERVICE_OBJECT(String SERVICE_OBJECT) {
            this.SERVICE_OBJECT = SERVICE_OBJECT;
        }

        public void setSORT_ORDER(String SORT_ORDER) {
            this.SORT_ORDER = SORT_ORDER;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setSUB_TYPE(String SUB_TYPE) {
            this.SUB_TYPE = SUB_TYPE;
        }

        public void setTITLE_CODE(String TITLE_CODE) {
            this.TITLE_CODE = TITLE_CODE;
        }

        public void setTITLE_NAME(String TITLE_NAME) {
            this.TITLE_NAME = TITLE_NAME;
        }

        public void setTOTAL_SIZE(int TOTAL_SIZE) {
            this.TOTAL_SIZE = TOTAL_SIZE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setVERSION(int VERSION) {
            this.VERSION = VERSION;
        }

        /**
         * Stores the int directly; the value is returned unchanged by getXK_ITEM_PROPERTY.
         */
        public void setXK_ITEM_PROPERTY(int XK_ITEM_PROPERTY) {
            this.XK_ITEM_PROPERTY = XK_ITEM_PROPERTY;
        }
    }
}
