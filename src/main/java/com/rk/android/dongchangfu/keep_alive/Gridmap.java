/*
 * Serializable upload batch that pairs the patrolling user's department and identity with a list
 * of recorded GpsPoints. LocationService.uploadPoints fills it from UserSession and passes it to
 * PatrolLocationPusher.
 */
package com.rk.android.dongchangfu.keep_alive;

import java.io.Serializable;
import java.util.List;

public class Gridmap implements Serializable {
	public static final long serialVersionUID = 4877447749405870094L;

	public String deptId;// 巡检人员所在部门ID
	public String deptName;// 巡检人员所在部门
	/**
	 * Ordered newest first when built by uploadPoints, which reverses the buffered points.
	 */
	public List<GpsPoint> pointsList;
	public String userId;// 巡检人用户id
	public String userName;// 巡检人用户name
	public String insertTime;//巡检时间
	public String idCard;

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	/**
	 * Returns an empty string when the field is null, including when the public field was set to
	 * null directly.
	 */
	public String getIdCard() {
		return idCard == null ? "" : idCard;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public List<GpsPoint> getPointsList() {
		return pointsList;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setIdCard(String idCard) {
		// Stores null as an empty string, so the field and getIdCard agree.
		if (idCard == null) {
			this.idCard = "";
		}else{
			this.idCard = idCard;
		}
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public void setPointsList(List<GpsPoint> pointsList) {
		this.pointsList = pointsList;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
