package com.rk.android.dongchangfu.entity;

import app.json.CommonHelper;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable{

    /**
     * 序列号
     */
    public static final long serialVersionUID = -172006638220760093L;

    /**
     * Wrapper type, so it stays null until set, unlike the primitive fields below that default to
     * false or 0.
     */
    public Long dbId;// 数据库中的id
    public boolean uState;// 状态，是否启用
    public boolean usex;// 性别
    public String uBname;
    public String loginNm;
    public String password;
    public String userType;
    public String userName;// 用户姓名
    public String deptId;//部门的id
    public String id;//用户的id
    public String name; //姓名
    public String mobile;//手机号
    public String duty;//职务
    public String deptIdCard;//单位Id证
    public String legalNum;//法律编号
    public String sfCard;//身份证号
    public String birthday;//出生日期
    public String deptNm;//部门的名字
    public String email;//电子邮箱
    /**
     * Primitive, so a record that never sets it reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int roleFlag;//用户角色
    public String idCard;
    public String flag;
    /**
     * This field and orderId are Integer wrappers and may be null; unboxing either into an int
     * without a check throws NullPointerException.
     */
    public Integer isTalk;
    public Integer orderId;
    public String remark;
    public String txPath;//用户头像
    public int politicalOutlook;//政治面貌

    /**
     * Argument order differs from field declaration order, and most parameters are Strings, so
     * swapped arguments compile without error; match each position to its parameter name when
     * calling.
     */
    public User(Long dbId, String loginNm, String password, String userName, String uBname, boolean usex, boolean uState, String userType, String birthday, String deptId, String deptIdCard, String deptNm, String duty, String flag, String idCard, String mobile, Integer orderId, String remark, String sfCard, String txPath, Integer isTalk, String id, String legalNum, String name, int roleFlag, String email, int politicalOutlook) {
        this.dbId = dbId;
        this.loginNm = loginNm;
        this.password = password;
        this.userName = userName;
        this.uBname = uBname;
        this.usex = usex;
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
        this.name = name;
        this.roleFlag = roleFlag;
        this.email = email;
        this.politicalOutlook = politicalOutlook;
    }

    /**
     * Leaves references null, booleans false and ints 0; callers fill the object through setters
     * or the public fields.
     */
    public User() {

    }

    public String getBirthday() {
        return birthday;
    }

    public Long getDbId() {
        return dbId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptIdCard() {
        return deptIdCard;
    }

    public String getDeptNm() {
        return deptNm;
    }

    public String getDuty() {
        return duty;
    }

    public String getEmail() {
        return email;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public Integer getIsTalk() {
        return isTalk;
    }

    public String getLegalNum() {
        return legalNum;
    }

    public String getLoginNm() {
        return loginNm;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getPassword() {
        return password;
    }

    public int getPoliticalOutlook() {
        return politicalOutlook;
    }

    public String getRemark() {
        return remark;
    }

    public int getRoleFlag() {
        return roleFlag;
    }

    public String getSfCard() {
        return sfCard;
    }

    public String getTxPath() {
        if(TextUtils.isEmpty(txPath)){
            return "";
        }else{
            if (txPath.contains("http://")||txPath.contains("https://")){
                return txPath;
            }else {
                return CommonHelper.newBuilderSingle("http://").append(txPath).toString();
            }

        }

    }

    public String getUBname() {
        return uBname;
    }

    public boolean getUState() {
        return uState;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public boolean getUsex() {
        return usex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptIdCard(String deptIdCard) {
        this.deptIdCard = deptIdCard;
    }

    public void setDeptNm(String deptNm) {
        this.deptNm = deptNm;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsTalk(Integer isTalk) {
        this.isTalk = isTalk;
    }

    public void setLegalNum(String legalNum) {
        this.legalNum = legalNum;
    }

    public void setLoginNm(String loginNm) {
        this.loginNm = loginNm;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPoliticalOutlook(int politicalOutlook) {
        this.politicalOutlook = politicalOutlook;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleFlag(int roleFlag) {
        this.roleFlag = roleFlag;
    }

    public void setSfCard(String sfCard) {
        this.sfCard = sfCard;
    }

    public void setTxPath(String txPath) {
        this.txPath = txPath;
    }

    public void setUBname(String uBname) {
        this.uBname = uBname;
    }

    public void setUState(boolean uState) {
        this.uState = uState;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Like every setter in this class, this writes the field with no validation, so null or empty
     * values are stored as given.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsex(boolean usex) {
        this.usex = usex;
    }

}
