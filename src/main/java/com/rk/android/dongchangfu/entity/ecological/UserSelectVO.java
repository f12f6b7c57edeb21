/*
 * Serializable record pairing a user's id, name and login name with a grid's id, code, level and
 * name. Each field has a plain getter and setter with no null handling, so unset values come back
 * as null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class UserSelectVO implements Serializable {

	/**
	 * Fixed explicitly so serialized copies are not tied to the JVM-derived value, which changes
	 * with any member edit.
	 */
	public static final long serialVersionUID = 5330725914156281143L;

	public String gridCode; // 网格码
	public String gridId; // 网格id
	/**
	 * The level is a String, so ordering by level needs parsing first; as text, "10" sorts before
	 * "2".
	 */
	public String gridLevel; // 网格级别
	public String gridName; // 网格名称
	public String loginName; // 登录名
	public String userId; // 用户id
	public String userName; // 用户名称

	public String getGridCode() {
		return gridCode;
	}

	public String getGridId() {
		return gridId;
	}

	public String getGridLevel() {
		return gridLevel;
	}

	public String getGridName() {
		return gridName;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setGridCode(String gridCode) {
		this.gridCode = gridCode;
	}

	public void setGridId(String gridId) {
		this.gridId = gridId;
	}

	public void setGridLevel(String gridLevel) {
		this.gridLevel = gridLevel;
	}

	public void setGridName(String gridName) {
		this.gridName = gridName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
