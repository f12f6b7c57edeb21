/*
 * Describes a user account: account and identity strings, default department, role and
 * political-status codes, on-duty and sex flags, and a selection flag. Identity rests on id alone.
 * equals and hashCode compare only id through Objects, so two users with the same id are equal
 * whatever their other fields hold. Two users with null ids are also equal. Every accessor is a
 * plain pass-through with no null defaults.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.Objects;

/**
**-----------------------------------------------------------------------------------
**功能描述：登录用户实体类
**-----------------------------------------------------------------------------------
*/
public class LawUser implements Serializable {
    public String birthday;
    //用户默认部门ID
    public String deptId;
    //默认部门域名
    public String deptIdCard;
    //默认部门名称
    public String deptNm;
    public String duty;
    public String email;
    public String flag;
    public String id;
    public String idCard;
    public String loginNm;
    public String mobile;
    public String name;
    /**
     * Boxed, so it may be null. A caller unboxing it to int must check for null first.
     */
    public Integer orderId;
    public String password;
    //政治面貌
    public int politicalOutlook;
    public String remark;
    //角色标识
    public int roleFlag;
    public String sfCard;
    public String txPath;
    public String userName;
    public String userType;
    //用户部门
    public String uBname;
    //用户是否被删除——true 已上岗 false 已离岗
    public boolean uState;
    //性别 男 true; 女  false;
    public boolean usex;
    /**
     * A boxed Integer returned as it is, so getIsTalk may return null.
     */
    public Integer isTalk;

    public String legalNum;

    //是否选择此人
    public boolean isSelect;

    public String getLegalNum() {
        return legalNum;
    }

    public void setLegalNum(String legalNum) {
        this.legalNum = legalNum;
    }

    /**
     * The selection flag lives on the bean, so it travels with the object. It plays no part in
     * equals, so two copies with the same id are equal even when only one of them is selected.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Integer getIsTalk() {
        return isTalk;
    }

    public void setIsTalk(Integer isTalk) {
        this.isTalk = isTalk;
    }

    public boolean isUsex() {
        return usex;
    }

    public void setUsex(boolean usex) {
        this.usex = usex;
    }

    public boolean isuState() {
        return uState;
    }

    public void setuState(boolean uState) {
        this.uState = uState;
    }

    public String getuBname() {
        return uBname;
    }

    public void setuBname(String uBname) {
        this.uBname = uBname;
    }

    public int getRoleFlag() {
        return roleFlag;
    }

    public void setRoleFlag(int roleFlag) {
        this.roleFlag = roleFlag;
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

    public int getPoliticalOutlook() {
        return politicalOutlook;
    }

    public void setPoliticalOutlook(int politicalOutlook) {
        this.politicalOutlook = politicalOutlook;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLoginNm() {
        return loginNm;
    }

    public void setLoginNm(String loginNm) {
        this.loginNm = loginNm;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class comparison, so a subclass instance never equals a LawUser even when the
        // ids match.
        if (null == obj || LawUser.class != obj.getClass()) {
            return false;
        }
        LawUser newObj = (LawUser) obj;
        // Objects.equals treats two null ids as equal, and a null id and a non-null id as
        // different.
        return Objects.equals(id, newObj.id);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps id in a one-element array, giving 31 + id.hashCode(), or 31 when id
        // is null. It stays consistent with equals because both use only id.
        return Objects.hash(id);
    }
}
