/*
 * Holds one user's profile as a serializable bean. String fields are normalized to "" on read and
 * on write, while number and flag fields are stored as given. getTxPath is the one accessor that
 * derives its value: it adds an http scheme to the stored path when neither scheme appears in it.
 * The boxed fields isTalk, orderId and dbId can be null and are returned that way.
 */
package com.rk.android.module_yingji.entity;

import app.json.CommonHelper;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 用户信息
 */
public class User implements Serializable {

    /**
     * Fixed serial version; changing it makes earlier serialized users fail to load.
     */
    public static final long serialVersionUID = -4106598503390369996L;
    public String id;
    public String userName;//姓名
    public String userType;
    public String loginNm;
    public String password;
    public String flag;
    public String remark;
    public String deptId;//部门id
    public String deptIdCard;
    public String deptNm;//部门名称
    /**
     * Primitive fields such as roleFlag and politicalOutlook default to 0, and usex and uState
     * default to false. An unset value therefore cannot be told apart from a real 0 or false.
     */
    public int roleFlag;
    public String name;
    public String idCard;
    public String sfCard;
    public String legalNum;//执业证号
    public boolean usex;
    public String birthday;
    public int politicalOutlook;
    public String mobile;//手机号
    public String duty;//类型
    public String email;
    public String txPath;
    public Integer isTalk;
    /**
     * Returns the boxed value as stored; unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getIsTalk() {
        return isTalk;
    }

    public void setIsTalk(Integer isTalk) {
        this.isTalk = isTalk;
    }

    public Integer orderId;

    /**
     * Boxed so it can be null before a value is assigned; getDbId returns it unchanged.
     */
    public Long dbId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String uBname;//律所名称

    /**
     * The getter and the setter both map null to "", so uBname never reads back as null through
     * them.
     */
    public String getuBname() {
        return uBname == null ? "" : uBname;
    }

    public void setuBname(String uBname) {
        this.uBname = uBname == null ? "" : uBname;
    }

    public boolean uState;

    public boolean isuState() {
        return uState;
    }

    public void setuState(boolean uState) {
        this.uState = uState;
    }



    public String getBirthday () {
        return birthday == null ? "" : birthday;
    }

    public String getDeptId () {
        return deptId == null ? "" : deptId;
    }

    public String getDeptIdCard () {
        return deptIdCard == null ? "" : deptIdCard;
    }

    public String getDeptNm () {
        return deptNm == null ? "" : deptNm;
    }

    public String getDuty () {
        return duty == null ? "" : duty;
    }

    public String getEmail () {
        return email == null ? "" : email;
    }

    public String getFlag () {
        return flag == null ? "" : flag;
    }

    public String getId () {
        return id == null ? "" : id;
    }

    public String getIdCard () {
        return idCard == null ? "" : idCard;
    }

    public String getLegalNum () {
        return legalNum == null ? "" : legalNum;
    }

    public String getLoginNm () {
        return loginNm == null ? "" : loginNm;
    }

    public String getMobile () {
        return mobile == null ? "" : mobile;
    }

    public String getName () {
        return name == null ? "" : name;
    }

    public String getPassword () {
        return password == null ? "" : password;
    }

    public int getPoliticalOutlook () {
        return politicalOutlook;
    }

    public String getRemark () {
        return remark == null ? "" : remark;
    }

    public int getRoleFlag () {
        return roleFlag;
    }

    public String getSfCard () {
        return sfCard == null ? "" : sfCard;
    }

    // Paths without a scheme get "http://" prepended
    public String getTxPath () {
        // TextUtils.isEmpty covers both null and "", so neither of them gets a bare scheme.
        if (TextUtils.isEmpty(txPath)) {
            return "";
        }
        // contains matches anywhere in the text, not only at the start, so a value holding either
        // scheme in the middle is returned unchanged. The check is case-sensitive, so an
        // upper-case scheme still gets the prefix.
        if (txPath.contains("http://") || txPath.contains("https://")) {
            return txPath;
        } else {
            // The result is not written back to txPath, so each call repeats the check on the raw
            // stored value.
            StringBuilder sb = CommonHelper.newBuilderSingle("http://");
            sb.append(txPath);
            return sb.toString();
        }
    }

    public String getUserName () {
        return userName == null ? "" : userName;
    }

    public String getUserType () {
        return userType == null ? "" : userType;
    }

    public boolean isUsex () {
        return usex;
    }

    public void setBirthday (String birthday) {
        this.birthday = birthday == null ? "" : birthday;
    }

    public void setDeptId (String deptId) {
        this.deptId = deptId == null ? "" : deptId;
    }

    public void setDeptIdCard (String deptIdCard) {
        this.deptIdCard = deptIdCard == null ? "" : deptIdCard;
    }

    public void setDeptNm (String deptNm) {
        this.deptNm = deptNm == null ? "" : deptNm;
    }

    public void setDuty (String duty) {
        this.duty = duty == null ? "" : duty;
    }

    public void setEmail (String email) {
        this.email = email == null ? "" : email;
    }

    public void setFlag (String flag) {
        this.flag = flag == null ? "" : flag;
    }

    public void setId (String id) {
        this.id = id == null ? "" : id;
    }

    public void setIdCard (String idCard) {
        this.idCard = idCard == null ? "" : idCard;
    }

    public void setLegalNum (String legalNum) {
        this.legalNum = legalNum == null ? "" : legalNum;
    }

    public void setLoginNm (String loginNm) {
        this.loginNm = loginNm == null ? "" : loginNm;
    }

    public void setMobile (String mobile) {
        this.mobile = mobile == null ? "" : mobile;
    }

    public void setName (String name) {
        this.name = name == null ? "" : name;
    }

    public void setPassword (String password) {
        this.password = password == null ? "" : password;
    }

    public void setPoliticalOutlook (int politicalOutlook) {
        this.politicalOutlook = politicalOutlook;
    }

    public void setRemark (String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setRoleFlag (int roleFlag) {
        this.roleFlag = roleFlag;
    }

    public void setSfCard (String sfCard) {
        this.sfCard = sfCard == null ? "" : sfCard;
    }

    /**
     * Stores "" for null, and getTxPath then returns "" for it.
     */
    public void setTxPath (String txPath) {
        this.txPath = txPath == null ? "" : txPath;
    }

    public void setUserName (String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public void setUserType (String userType) {
        this.userType = userType == null ? "" : userType;
    }

    public void setUsex (boolean usex) {
        this.usex = usex;
    }

    /**
     * orderId is boxed and returned as stored, so it may be null.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
