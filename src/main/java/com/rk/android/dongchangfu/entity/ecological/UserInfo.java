/*
 * Serializable user profile with name, phone, login name and a list of XunJianUser roles. Its
 * getters never return null: a missing string comes back as "" and a missing roleList as an empty
 * ArrayList.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

	public static final long serialVersionUID = -1290048472919776188L;

	public String name; // 姓名
	public String phone; // 手机号
	public String loginName; // 登录名
	public List<XunJianUser> roleList; // 角色列表

	public String getLoginName() {
		return loginName == null ? "" : loginName;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public String getPhone() {
		return phone == null ? "" : phone;
	}

	public List<XunJianUser> getRoleList() {
		// The empty list is new on each call and not stored, so adding to it leaves roleList null;
		// call setRoleList to keep changes.
		return roleList == null ? new ArrayList<XunJianUser>() : roleList;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRoleList(List<XunJianUser> roleList) {
		this.roleList = roleList;
	}

}
