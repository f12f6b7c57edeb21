/*
 * Holds one user's profile and account fields as a Serializable object. The string getters return
 * an empty string for null, and the string setters store an empty string in place of null. The
 * boxed Long and Integer accessors pass null through, and the int and boolean fields default to 0
 * and false. getTxPath is the one accessor that changes a stored value: it adds an http scheme to
 * a path that contains none.
 */
package com.rk.android.module_fuelgas.entity;

import app.json.CommonHelper;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized User objects readable after compatible
	 * edits to the class; changing it makes Java deserialization reject them with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = -4106598503390369996L;
	public String birthday;
	/**
	 * dbId, isTalk and orderId are boxed, so unlike the string fields they can read back as null
	 * through their getters and need a null check before unboxing.
	 */
	public Long dbId;
	public String deptId;
	public String deptIdCard;
	public String deptNm;
	public String duty;
	public String email;
	public String flag;
	public String id;
	public String idCard;
	public Integer isTalk;
	public String legalNum;
	public String loginNm;
	public String mobile;
	public String name;
	public Integer orderId;
	public String password;
	/**
	 * politicalOutlook and roleFlag are primitive ints, so an unset value reads as 0 and cannot be
	 * told apart from an explicit 0.
	 */
	public int politicalOutlook;
	public String remark;
	public int roleFlag;
	public String sfCard;
	public String txPath;
	public String userName;
	public String userType;
	public boolean usex;
	public String uBname;
	public boolean uState;

	/**
	 * Leaves every field at its Java default: strings and boxed numbers null, int fields 0 and
	 * booleans false.
	 */
	public User() {
	}

	public String getBirthday() {
		return null == this.birthday ? "" : this.birthday;
	}

	public Long getDbId() {
		return this.dbId;
	}

	public String getDeptId() {
		return null == this.deptId ? "" : this.deptId;
	}

	public String getDeptIdCard() {
		return null == this.deptIdCard ? "" : this.deptIdCard;
	}

	public String getDeptNm() {
		return null == this.deptNm ? "" : this.deptNm;
	}

	public String getDuty() {
		return null == this.duty ? "" : this.duty;
	}

	public String getEmail() {
		return null == this.email ? "" : this.email;
	}

	public String getFlag() {
		return null == this.flag ? "" : this.flag;
	}

	public String getId() {
		return null == this.id ? "" : this.id;
	}

	public String getIdCard() {
		return null == this.idCard ? "" : this.idCard;
	}

	public Integer getIsTalk() {
		return this.isTalk;
	}

	public String getLegalNum() {
		return null == this.legalNum ? "" : this.legalNum;
	}

	public String getLoginNm() {
		return null == this.loginNm ? "" : this.loginNm;
	}

	public String getMobile() {
		return null == this.mobile ? "" : this.mobile;
	}

	public String getName() {
		return null == this.name ? "" : this.name;
	}

	public Integer getOrderId() {
		return this.orderId;
	}

	public String getPassword() {
		return null == this.password ? "" : this.password;
	}

	public int getPoliticalOutlook() {
		return this.politicalOutlook;
	}

	public String getRemark() {
		return null == this.remark ? "" : this.remark;
	}

	public int getRoleFlag() {
		return this.roleFlag;
	}

	public String getSfCard() {
		return null == this.sfCard ? "" : this.sfCard;
	}

	public String getTxPath() {
		// TextUtils.isEmpty covers both null and "", so either one yields an empty string rather
		// than a bare scheme.
		if (TextUtils.isEmpty(this.txPath)) {
			return "";
		} else {
			// Relative paths get an http scheme prefix
			if (!this.txPath.contains("http://") && !this.txPath.contains("https://")) {
				return CommonHelper.newBuilderSingle("http://").append(this.txPath).toString();
			} else {
				return this.txPath;
			}
		}
	}

	public String getUserName() {
		return null == this.userName ? "" : this.userName;
	}

	public String getUserType() {
		return null == this.userType ? "" : this.userType;
	}

	public String getuBname() {
		return null == this.uBname ? "" : this.uBname;
	}

	public boolean isUsex() {
		return this.usex;
	}

	public boolean isuState() {
		return this.uState;
	}

	public void setBirthday(String birthday) {
		this.birthday = (birthday == null) ? "" : birthday;
	}

	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}

	public void setDeptId(String deptId) {
		this.deptId = (deptId == null) ? "" : deptId;
	}

	public void setDeptIdCard(String deptIdCard) {
		this.deptIdCard = (deptIdCard == null) ? "" : deptIdCard;
	}

	public void setDeptNm(String deptNm) {
		this.deptNm = (deptNm == null) ? "" : deptNm;
	}

	public void setDuty(String duty) {
		this.duty = (duty == null) ? "" : duty;
	}

	public void setEmail(String email) {
		this.email = (email == null) ? "" : email;
	}

	public void setFlag(String flag) {
		this.flag = (flag == null) ? "" : flag;
	}

	public void setId(String id) {
		this.id = (id == null) ? "" : id;
	}

	public void setIdCard(String idCard) {
		this.idCard = (idCard == null) ? "" : idCard;
	}

	public void setIsTalk(Integer isTalk) {
		this.isTalk = isTalk;
	}

	public void setLegalNum(String legalNum) {
		this.legalNum = (legalNum == null) ? "" : legalNum;
	}

	public void setLoginNm(String loginNm) {
		this.loginNm = (loginNm == null) ? "" : loginNm;
	}

	public void setMobile(String mobile) {
		this.mobile = (mobile == null) ? "" : mobile;
	}

	public void setName(String name) {
		this.name = (name == null) ? "" : name;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public void setPassword(String password) {
		this.password = (password == null) ? "" : password;
	}

	public void setPoliticalOutlook(int politicalOutlook) {
		this.politicalOutlook = politicalOutlook;
	}

	public void setRemark(String remark) {
		this.remark = (remark == null) ? "" : remark;
	}

	public void setRoleFlag(int roleFlag) {
		this.roleFlag = roleFlag;
	}

	public void setSfCard(String sfCard) {
		this.sfCard = (sfCard == null) ? "" : sfCard;
	}

	public void setTxPath(String txPath) {
		// Null becomes "", which getTxPath treats as empty and returns as "".
		this.txPath = (txPath == null) ? "" : txPath;
	}

	public void setUserName(String userName) {
		this.userName = (userName == null) ? "" : userName;
	}

	public void setUserType(String userType) {
		this.userType = (userType == null) ? "" : userType;
	}

	public void setUsex(boolean usex) {
		this.usex = usex;
	}

	public void setuBname(String uBname) {
		this.uBname = (uBname == null) ? "" : uBname;
	}

	public void setuState(boolean uState) {
		this.uState = uState;
	}

}
