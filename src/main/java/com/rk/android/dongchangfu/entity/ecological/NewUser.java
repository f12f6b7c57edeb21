/*
 * Holds one user record: a Long dbId, a String id, loginNm, password, userName and uBname, uSex
 * and uState flags, userType, birthday, department fields, duty, flag, idCard, mobile, orderId,
 * remark, sfCard, txPath, isTalk, legalNum and roleFlag. It is a plain Serializable holder with a
 * full constructor, a no-arg constructor, and a getter and setter for each field. Several fields
 * use boxed types and so can be null. Three fields, uBname, uSex and uState, each have two
 * accessor pairs that differ only in letter case.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class NewUser implements Serializable {


    /**
     * With a fixed ID, adding fields stays compatible with instances serialized earlier; changing
     * this value breaks reading them.
     */
    public static final long serialVersionUID = -172006638220760093L;
    /**
     * dbId and id are separate values: the Long dbId can be null, and the String id is set on its
     * own.
     */
    public Long dbId;
    public String id;
    public String loginNm;
    public String password;
    public String userName;
    /**
     * Boxed Boolean and Integer fields may be null; unboxing one, as in if (user.uSex), then
     * throws NullPointerException.
     */
    public Boolean  uSex;
    public Boolean  uState;
    public String userType;
    public String birthday;
    public String deptId;
    public String deptIdCard;
    public String deptNm;
    public String duty;
    public String flag;
    public String idCard;
    public String mobile;
    public Integer orderId;
    public String remark;
    public String sfCard;
    public String txPath;
    public Integer isTalk;
    public String uBname;
    public String legalNum;
    /**
     * Primitive, so it is 0 after the no-arg constructor and cannot mark a missing value.
     */
    public int roleFlag;

    /**
     * Argument order differs from field order: uBname follows userName, and id and legalNum come
     * near the end, just before roleFlag. Callers must match this signature exactly; values are
     * stored as given.
     */
    public NewUser(Long dbId, String loginNm, String password, String userName, String uBname, Boolean uSex, Boolean uState, String userType, String birthday, String deptId, String deptIdCard, String deptNm, String duty, String flag, String idCard, String mobile, Integer orderId, String remark, String sfCard, String txPath, Integer isTalk, String id, String legalNum,int roleFlag) {
        this.dbId = dbId;
        this.loginNm = loginNm;
        this.password = password;
        this.userName = userName;
        this.uBname = uBname;
        this.uSex = uSex;
        this.uState = uState;
        this.userType = userType;
        this.birthday = birthday;
        this.deptId = deptId;
        this.deptIdCard = deptIdCard;
        this.deptNm = deptNm;
        this.duty = duty;
        this.flag = flag;
        this.idCard = idCard;
        this.mobile = mobile;
        this.orderId = orderId;
        this.remark = remark;
        this.sfCard = sfCard;
        this.txPath = txPath;
        this.isTalk = isTalk;
        this.id = id;
        this.legalNum = legalNum;
        this.roleFlag = roleFlag;
    }

    public int getRoleFlag() {
        return roleFlag;
    }

    public void setRoleFlag(int roleFlag) {
        this.roleFlag = roleFlag;
    }

    public String getLegalNum() {
        return legalNum;
    }

    public void setLegalNum(String legalNum) {
        this.legalNum = legalNum;
    }

    /**
     * getUBname/setUBname and getuBname/setuBname read and write the same uBname field, so either
     * pair sees the other's changes.
     */
    public String getUBname() {
        return uBname;
    }

    public void setUBname(String uBname) {
        this.uBname = uBname;
    }

    public String getuBname() {
        return uBname;
    }

    public void setuBname(String uBname) {
        this.uBname = uBname;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Integer getIsTalk() {
        return isTalk;
    }

    public void setIsTalk(Integer isTalk) {
        this.isTalk = isTalk;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginNm() {
        return loginNm;
    }

    public void setLoginNm(String loginNm) {
        this.loginNm = loginNm;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getUSex() {
        return uSex;
    }

    public void setUSex(Boolean uSex) {
        this.uSex = uSex;
    }

    public Boolean getUState() {
        return uState;
    }

    public void setUState(Boolean uState) {
        this.uState = uState;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptIdCard() {
        return deptIdCard;
    }

    public void setDeptIdCard(String deptIdCard) {
        this.deptIdCard = deptIdCard;
    }

    public String getDeptNm() {
        return deptNm;
    }

    public void setDeptNm(String deptNm) {
        this.deptNm = deptNm;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * orderId is a boxed Integer and may be null, so sorting by it must handle that case.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSfCard() {
        return sfCard;
    }

    public void setSfCard(String sfCard) {
        this.sfCard = sfCard;
    }

    public String getTxPath() {
        return txPath;
    }

    public void setTxPath(String txPath) {
        this.txPath = txPath;
    }


    /**
     * These lower-case-u accessors share the uSex and uState fields with getUSex/setUSex and
     * getUState/setUState above.
     */
    public Boolean getuSex() {
        return uSex;
    }

    public void setuSex(Boolean uSex) {
        this.uSex = uSex;
    }

    public Boolean getuState() {
        return uState;
    }

    public void setuState(Boolean uState) {
        this.uState = uState;
    }


    /**
     * Leaves every field null except roleFlag, which is 0.
     */
    public NewUser(){

    }
}
