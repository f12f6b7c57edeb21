/*
 * Holds one user's record, with identity, department, contact details, account links and display
 * flags as public serializable fields. Its getters mostly return fields unchanged, so null comes
 * back as null; getTxPath is the one string getter that turns null into "". The sex flag is stored
 * as a boolean but can also be read as 0 or 1 through getUsex, matching the int field of the same
 * name in Contact. Numeric fields default to 0 and booleans to false when never set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class ContactSearch implements Serializable {

    /**
     * Fixed stream version; changing it stops instances serialized earlier from reading back.
     */
    public static final long serialVersionUID = -4641539392421355299L;
    public String birthday;//生日
    /**
     * Kept as a String here, while Contact stores deptId as a long, so moving a value between them
     * needs a parse that fails on non-numeric text.
     */
    public String deptId;//部门id
    public String deptIdCard;
    public String deptNm;//部门名称
    public String duty;//职务
    public String email;
    public String entId;//用户的组织号
    public String flag;
    public String iconPath;
    /**
     * Primitive, so it is 0 when unset and cannot be told apart from a real 0.
     */
    public int id;
    public String idCard;
    public int isShow;
    public String legalNum;
    public String loginNm;//登录名
    public String mobile;//手机号码
    public int onLine;//是否在线
    public int orderId;
    public int politicalOutlook;
    public String post;//岗位
    public String printDuty;
    public String printOrg;
    public String printUnit;
    public String qqOpenId;
    public String rootDeptId;//用户部门根id
    /**
     * Read through isuState and written through setuState, with the lower-case u kept in both
     * names.
     */
    public boolean uState;//用户状态
    public String txPath;//头像路径
    public String userName;//用户名称
    public String userType;//用户类型
    public boolean usex;//性别
    public String wxOpenId;//微信openId

    /**
     * Like most getters below, returns the field as is, null included.
     */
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getLegalNum() {
        return legalNum;
    }

    public void setLegalNum(String legalNum) {
        this.legalNum = legalNum;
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

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPoliticalOutlook() {
        return politicalOutlook;
    }

    public void setPoliticalOutlook(int politicalOutlook) {
        this.politicalOutlook = politicalOutlook;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPrintDuty() {
        return printDuty;
    }

    public void setPrintDuty(String printDuty) {
        this.printDuty = printDuty;
    }

    public String getPrintOrg() {
        return printOrg;
    }

    public void setPrintOrg(String printOrg) {
        this.printOrg = printOrg;
    }

    public String getPrintUnit() {
        return printUnit;
    }

    public void setPrintUnit(String printUnit) {
        this.printUnit = printUnit;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getRootDeptId() {
        return rootDeptId;
    }

    public void setRootDeptId(String rootDeptId) {
        this.rootDeptId = rootDeptId;
    }

    public boolean isuState() {
        return uState;
    }

    public void setuState(boolean uState) {
        this.uState = uState;
    }

    /**
     * The only string getter here with a null fallback: an unset path reads as "".
     */
    public String getTxPath() {
        return txPath == null ? "" : txPath;
    }

    public void setTxPath(String txPath) {
        this.txPath = txPath;
    }

    /**
     * Returns null when unset, with no "" fallback as in Contact.getUserName.
     */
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

    /**
     * isUsex and getUsex both read the same field; this one gives the boolean.
     */
    public boolean isUsex() {
        return usex;
    }

    public void setUsex(boolean usex) {
        this.usex = usex;
    }

    /**
     * Maps true to 1 and false to 0, so an unset flag reads as 0.
     */
    public int getUsex() {
        return isUsex() ? 1 : 0;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }
}
