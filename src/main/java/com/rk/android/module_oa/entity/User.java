/*
 * Serializable user record with identity, department, contact, ID-document and role fields. Each
 * String getter turns a null field into an empty string and each String setter stores an empty
 * string for null, so values read through accessors are never null even though the public fields
 * can be assigned null directly. Boxed Long and Integer fields and the primitive ints and booleans
 * pass through unchanged. getTxPath is the one accessor that alters the value, adding an http
 * scheme to a stored avatar path that lacks one.
 */
package com.rk.android.module_oa.entity;

import app.json.CommonHelper;

import android.text.TextUtils;

import java.io.Serializable;

public class User implements Serializable {
	/**
	 * A fixed serialVersionUID lets stored instances still read back after compatible class
	 * changes; changing it makes previously serialized objects fail to deserialize.
	 */
	public static final long serialVersionUID = -4106598503390369996L;
	/**
	 * Boxed Long with no null guard in its accessors, so it stays null until set.
	 */
	public Long dbId;
	public String id;// 用户ID
	public String name;// 姓名
	/**
	 * Gender held as a boolean; which value stands for which is not defined here.
	 */
	public boolean usex;// 性别
	public String userName;// 用户名
	public String loginNm;// 登录名
	public String password;// 密码
	public String deptId;// 部门ID
	public String deptNm;// 部门名称
	public String deptIdCard;// 部门身份证
	public String sfCard;// 身份证
	public String birthday;// 生日
	public String duty;// 职务级别
	public String mobile;// 手机号码
	public String email;// 邮箱
	public String remark;// 备注
	public String userType;// 持证类型
	public String idCard;// 证件号码
	public boolean uState;// 用户状态
	public Integer orderId;// 排序号
	public String legalNum;//法律资格证号
	/**
	 * roleFlag and politicalOutlook are primitives and read 0 when never set; their codes are not
	 * interpreted here.
	 */
	public int roleFlag;
	public String flag;
	public int politicalOutlook;
	public String uBname;
	public String txPath; //头像路径
	/**
	 * Boxed Integer, so getIsTalk may return null and needs a check before unboxing.
	 */
	public Integer	isTalk;//是否可以聊天

	public String getBirthday() {
		return birthday == null ? "" : birthday;
	}
	public Long getDbId() {
		return dbId;
	}
	public String getDeptId() {
		return deptId == null ? "" : deptId;
	}
	public String getDeptIdCard() {
		return deptIdCard == null ? "" : deptIdCard;
	}
	
	public String getDeptNm() {
		return deptNm == null ? "" : deptNm;
	}
	
	public String getDuty() {
		return duty == null ? "" : duty;
	}
	public String getEmail() {
		return email == null ? "" : email;
	}
	public String getFlag() {
		return flag == null ? "" : flag;
	}
	
	public String getId() {
		return id == null ? "" : id;
	}
	public String getIdCard() {
		return idCard == null ? "" : idCard;
	}
	public String getLegalNum() {
		return legalNum == null ? "" : legalNum;
	}
	public String getLoginNm() {
		return loginNm == null ? "" : loginNm;
	}
	public String getMobile() {
		return mobile == null ? "" : mobile;
	}
	public String getName() {
		return name == null ? "" : name;
	}
	public Integer getOrderId() {
		return orderId;
	}
	public String getPassword() {
		return password == null ? "" : password;
	}
	public int getPoliticalOutlook() {
		return politicalOutlook;
	}
	public String getRemark() {
		return remark == null ? "" : remark;
	}
	public int getRoleFlag() {
		return roleFlag;
	}
	public String getSfCard() {
		return sfCard == null ? "" : sfCard;
	}

	public String getTxPath() { //判断是否带了协议前缀
		if (TextUtils.isEmpty(txPath)) {
			return "";
		} else {
			if (txPath.contains("http://") || txPath.contains("https://")) {
				return txPath;
			} else {
				return CommonHelper.newBuilderSingle("http://").append(txPath).toString();
			}
		}
	}
	public String getUserName() {
		return userName == null ? "" : userName;
	}
	public String getUserType() {
		return userType == null ? "" : userType;
	}
	
	public String getuBname() {
		return uBname == null ? "" : uBname;
	}
	
	public boolean isUsex() {
		return usex;
	}
	
	public boolean isuState() {
		return uState;
	}
	
	public void setBirthday(String birthday) {
		this.birthday = birthday == null ? "" : birthday;
		
	}
	public void setDbId(Long dbId) {
		this.dbId = dbId;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId == null ? "" : deptId;
	}
	public void setDeptIdCard(String deptIdCard) {
		this.deptIdCard = deptIdCard == null ? "" : deptIdCard;
	}
	public void setDeptNm(String deptNm) {
		this.deptNm = deptNm == null ? "" : deptNm;
	}
	public void setDuty(String duty) {
		this.duty = duty == null ? "" : duty;
	}
	public void setEmail(String email) {
		this.email = email == null ? "" : email;
	}
	public void setFlag(String flag) {
		this.flag = flag == null ? "" : flag;
	}
	public void setId(String id) {
		this.id = id == null ? "" : id;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard == null ? "" : idCard;
	}
	public void setLegalNum(String legalNum) {
		this.legalNum = legalNum == null ? "" : legalNum;
	}
	public void setLoginNm(String loginNm) {
		this.loginNm = loginNm == null ? "" : loginNm;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile == null ? "" : mobile;
	}
	public void setName(String name) {
		this.name = name == null ? "" : name;
	}
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}
	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}
	public void setPoliticalOutlook(int politicalOutlook) {
		this.politicalOutlook = politicalOutlook;
	}
	public void setRemark(String remark) {
		this.remark = remark == null ? "" : remark;
	}
	public void setRoleFlag(int roleFlag) {
		this.roleFlag = roleFlag;
	}
	public void setSfCard(String sfCard) {
		this.sfCard = sfCard == null ? "" : sfCard;
	}
	/**
	 * Stores "" for null; the scheme is added only on read by getTxPath, so the field keeps the
	 * raw path.
	 */
	public void setTxPath(String txPath) {
		this.txPath = txPath == null ? "" : txPath;
	}
	public void setUserName(String userName) {
		this.userName = userName == null ? "" : userName;
	}
	public void setUserType(String userType) {
		this.userType = userType == null ? "" : userType;
	}
	public void setUsex(boolean usex) {
		this.usex = usex;
	}
	public void setuBname(String uBname) {
		this.uBname = uBname == null ? "" : uBname;
	}
	public void setuState(boolean uState) {
		this.uState = uState;
	}

	public Integer getIsTalk() {
		return isTalk;
	}

	public void setIsTalk(Integer isTalk) {
		this.isTalk = isTalk;
	}
}
