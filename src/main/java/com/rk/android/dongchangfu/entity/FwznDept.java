/*
 * Holds a response listing departments and regions: a code and an error text, plus lists of
 * OrganBean and RegionBean records. The nested beans are flat records with upper-case fields, each
 * with a getter that turns a null String into an empty string, while the int fields CHILDS and
 * SORT_ORDER are returned as stored and default to 0. The list getters substitute a fresh empty
 * list for null, so iterating needs no null check. All three classes are Serializable and each
 * carries its own fixed serialVersionUID.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 实体:窗口对应部门 和 窗口对应区域
 */
public class FwznDept implements Serializable{
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize; the
     * nested classes follow the same rule with their own ids.
     */
    public static final long serialVersionUID = 8948432370698744397L;

    /**
     * Plain strings with no checks; getCode and getError only replace null with an empty string.
     */
    public String code;
    public String error;

    /**
     * Either list may be null when never set. The public fields expose that null directly, while
     * the getters hide it.
     */
    public List<OrganBean> organ;
    public List<RegionBean> region;

    public String getCode() {
        return null == code ? "" : code;
    }

    public String getError() {
        return null == error ? "" : error;
    }

    /**
     * When organ is null, this returns a new empty list that is not stored, so adding to it
     * changes nothing; use setOrgan to attach a list. When organ is set, the stored list itself is
     * returned, so changes made to it show in this object.
     */
    public List<OrganBean> getOrgan() {
        return null == organ ? new ArrayList<OrganBean>() : organ;
    }

    /**
     * Same rule as getOrgan: a null region gives a detached empty list, otherwise the stored list
     * itself is returned.
     */
    public List<RegionBean> getRegion() {
        return null == region ? new ArrayList<RegionBean>() : region;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Stores the caller's list reference as it is, so later changes made by the caller are seen
     * here. null is allowed and makes getOrgan return detached empty lists again.
     */
    public void setOrgan(List<OrganBean> organ) {
        this.organ = organ;
    }

    /**
     * Same behaviour as setOrgan, for the region list.
     */
    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }

    /**
     * 部门信息
     */
    public static class OrganBean implements Serializable{
        /**
         * Department record. String getters return an empty string for null, so a missing value
         * and an empty one look the same to callers.
         */
        public static final long serialVersionUID = -5074056219607292243L;

        public String ID;
        public String CODE;
        public String PARENT_CODE;
        public String ORGAN_TYPE;
        public String REGION_CODE;
        public String REGION_NAME;
        public String NAME;
        public String SHORT_NAME;
        public String SHORT_CODE;
        public String ZIP_CODE;
        public String ADDRESS;
        public String LEADER;
        public String PHONE;
        public String EMAIL;
        /**
         * ORGAN_X and ORGAN_Y are held as text. When absent their getters return an empty string,
         * which Double.parseDouble rejects with NumberFormatException, so check for empty before
         * converting.
         */
        public String ORGAN_X;
        public String ORGAN_Y;
        /**
         * An int, so it defaults to 0 when never set and cannot tell an absent value from zero.
         */
        public int CHILDS;
        public String ICON;
        public String TYPE;
        /**
         * Also an int defaulting to 0; this class applies no ordering itself.
         */
        public int SORT_ORDER;
        public String TYPE_NAME;
        /**
         * The IS_ fields are plain strings, not booleans. Their values are not checked here, and a
         * null flag reads as an empty string.
         */
        public String IS_MONITOR;
        public String IS_BUSINESS;
        public String IS_RISK;
        public String IS_CENTER;
        public String IS_LAW;
        public String IS_HALL;
        public String REMARK;
        public String PAGE_HOME;
        public String PINYIN;
        public String ORGAN_LEVEL;

        public String getADDRESS() {
            return null == ADDRESS ? "" : ADDRESS;
        }

        public int getCHILDS() {
            return CHILDS;
        }

        public String getCODE() {
            return null == CODE ? "" : CODE;
        }

        public String getEMAIL() {
            return null == EMAIL ? "" : EMAIL;
        }

        public String getICON() {
            return null == ICON ? "" : ICON;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getIS_BUSINESS() {
            return null == IS_BUSINESS ? "" : IS_BUSINESS;
        }

        public String getIS_CENTER() {
            return null == IS_CENTER ? "" : IS_CENTER;
        }

        public String getIS_HALL() {
            return null == IS_HALL ? "" : IS_HALL;
        }

        public String getIS_LAW() {
            return null == IS_LAW ? "" : IS_LAW;
        }

        public String getIS_MONITOR() {
            return null == IS_MONITOR ? "" : IS_MONITOR;
        }

        public String getIS_RISK() {
            return null == IS_RISK ? "" : IS_RISK;
        }

        public String getLEADER() {
            return null == LEADER ? "" : LEADER;
        }

        public String getNAME() {
            return null == NAME ? "" : NAME;
        }

        public String getORGAN_LEVEL() {
            return null == ORGAN_LEVEL ? "" : ORGAN_LEVEL;
        }

        public String getORGAN_TYPE() {
            return null == ORGAN_TYPE ? "" : ORGAN_TYPE;
        }

        public String getORGAN_X() {
            return null == ORGAN_X ? "" : ORGAN_X;
        }

        public String getORGAN_Y() {
            return null == ORGAN_Y ? "" : ORGAN_Y;
        }

        public String getPAGE_HOME() {
            return null == PAGE_HOME ? "" : PAGE_HOME;
        }

        public String getPARENT_CODE() {
            return null == PARENT_CODE ? "" : PARENT_CODE;
        }

        public String getPHONE() {
            return null == PHONE ? "" : PHONE;
        }

        public String getPINYIN() {
            return null == PINYIN ? "" : PINYIN;
        }

        public String getREGION_CODE() {
            return null == REGION_CODE ? "" : REGION_CODE;
        }

        public String getREGION_NAME() {
            return null == REGION_NAME ? "" : REGION_NAME;
        }

        public String getREMARK() {
            return null == REMARK ? "" : REMARK;
        }

        public String getSHORT_CODE() {
            return null == SHORT_CODE ? "" : SHORT_CODE;
        }

        public String getSHORT_NAME() {
            return null == SHORT_NAME ? "" : SHORT_NAME;
        }

        public int getSORT_ORDER() {
            return SORT_ORDER;
        }

        public String getTYPE() {
            return null == TYPE ? "" : TYPE;
        }

        public String getTYPE_NAME() {
            return null == TYPE_NAME ? "" : TYPE_NAME;
        }

        public String getZIP_CODE() {
            return null == ZIP_CODE ? "" : ZIP_CODE;
        }

        /**
         * Setters store values unchanged, including null; null is only replaced on read, by the
         * getters.
         */
        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public void setCHILDS(int CHILDS) {
            this.CHILDS = CHILDS;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }

        public void setICON(String ICON) {
            this.ICON = ICON;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIS_BUSINESS(String IS_BUSINESS) {
            this.IS_BUSINESS = IS_BUSINESS;
        }

        public void setIS_CENTER(String IS_CENTER) {
            this.IS_CENTER = IS_CENTER;
        }

        public void setIS_HALL(String IS_HALL) {
            this.IS_HALL = IS_HALL;
        }

        public void setIS_LAW(String IS_LAW) {
            this.IS_LAW = IS_LAW;
        }

        public void setIS_MONITOR(String IS_MONITOR) {
            this.IS_MONITOR = IS_MONITOR;
        }

        public void setIS_RISK(String IS_RISK) {
            this.IS_RISK = IS_RISK;
        }

        public void setLEADER(String LEADER) {
            this.LEADER = LEADER;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setORGAN_LEVEL(String ORGAN_LEVEL) {
            this.ORGAN_LEVEL = ORGAN_LEVEL;
        }

        public void setORGAN_TYPE(String ORGAN_TYPE) {
            this.ORGAN_TYPE = ORGAN_TYPE;
        }

        public void setORGAN_X(String ORGAN_X) {
            this.ORGAN_X = ORGAN_X;
        }

        public void setORGAN_Y(String ORGAN_Y) {
            this.ORGAN_Y = ORGAN_Y;
        }

        public void setPAGE_HOME(String PAGE_HOME) {
            this.PAGE_HOME = PAGE_HOME;
        }

        public void setPARENT_CODE(String PARENT_CODE) {
            this.PARENT_CODE = PARENT_CODE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public void setPINYIN(String PINYIN) {
            this.PINYIN = PINYIN;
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

        public void setSHORT_CODE(String SHORT_CODE) {
            this.SHORT_CODE = SHORT_CODE;
        }

        public void setSHORT_NAME(String SHORT_NAME) {
            this.SHORT_NAME = SHORT_NAME;
        }

        public void setSORT_ORDER(int SORT_ORDER) {
            this.SORT_ORDER = SORT_ORDER;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setTYPE_NAME(String TYPE_NAME) {
            this.TYPE_NAME = TYPE_NAME;
        }

        public void setZIP_CODE(String ZIP_CODE) {
            this.ZIP_CODE = ZIP_CODE;
        }
    }

    /**
     * 地区信息
     */
    public static class RegionBean implements Serializable{
        /**
         * Region record with its own serialization id; as in OrganBean, the String getters return
         * an empty string for null.
         */
        public static final long serialVersionUID = -101284057117989764L;

        public String CODE;
        /**
         * PARENT_CODE and PARENT_NAME are independent strings, and nothing here checks that they
         * agree.
         */
        public String PARENT_CODE;
        public String NAME;
        public String PARENT_NAME;
        /**
         * COORD_X and COORD_Y are text, like the department coordinates. An absent value reads as
         * an empty string, which numeric parsing rejects.
         */
        public String COORD_X;
        public String COORD_Y;
        public String MAP;
        /**
         * Defaults to 0 when unset, so a region whose count was never filled looks the same as one
         * with no child nodes.
         */
        public int CHILDS;//子节点
        public String GRADE;
        public String REMARK;
        public String TYPE;
        /**
         * An int defaulting to 0, returned as stored by getSORT_ORDER.
         */
        public int SORT_ORDER;

        public int getCHILDS() {
            return CHILDS;
        }

        public String getCODE() {
            return null == CODE ? "" : CODE;
        }

        public String getCOORD_X() {
            return null == COORD_X ? "" : COORD_X;
        }

        public String getCOORD_Y() {
            return null == COORD_Y ? "" : COORD_Y;
        }

        public String getGRADE() {
            return null == GRADE ? "" : GRADE;
        }

        public String getMAP() {
            return null == MAP ? "" : MAP;
        }

        public String getNAME() {
            return null == NAME ? "" : NAME;
        }

        public String getPARENT_CODE() {
            return null == PARENT_CODE ? "" : PARENT_CODE;
        }

        public String getPARENT_NAME() {
            return null == PARENT_NAME ? "" : PARENT_NAME;
        }

        public String getREMARK() {
            return null == REMARK ? "" : REMARK;
        }

        public int getSORT_ORDER() {
            return SORT_ORDER;
        }

        public String getTYPE() {
            return null == TYPE ? "" : TYPE;
        }

        /**
         * As in OrganBean, the setters store values unchanged and only the getters replace null.
         */
        public void setCHILDS(int CHILDS) {
            this.CHILDS = CHILDS;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public void setCOORD_X(String COORD_X) {
            this.COORD_X = COORD_X;
        }

        public void setCOORD_Y(String COORD_Y) {
            this.COORD_Y = COORD_Y;
        }

        public void setGRADE(String GRADE) {
            this.GRADE = GRADE;
        }

        public void setMAP(String MAP) {
            this.MAP = MAP;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setPARENT_CODE(String PARENT_CODE) {
            this.PARENT_CODE = PARENT_CODE;
        }

        public void setPARENT_NAME(String PARENT_NAME) {
            this.PARENT_NAME = PARENT_NAME;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setSORT_ORDER(int SORT_ORDER) {
            this.SORT_ORDER = SORT_ORDER;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }
    }

}
