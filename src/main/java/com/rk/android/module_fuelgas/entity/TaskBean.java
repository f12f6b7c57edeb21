/*
 * Holds one task record as twenty-five public String fields and lets it travel between Android
 * components as a Parcelable. The getters turn a null field into an empty string, and the setters
 * store an empty string instead of null. Because the fields are public and the Parcel constructor
 * assigns them directly, a field can still hold null, so reading through the getters avoids null
 * checks. writeToParcel and the TaskBean(Parcel) constructor must handle the fields in exactly the
 * same order, and CREATOR is what Android uses to rebuild instances from a Parcel.
 */
package com.rk.android.module_fuelgas.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskBean implements Parcelable {

	public String beginTime;
	public String compId;
	public String compName;
	public String content;
	public String createId;
	public String createName;
	public String createTime;
	public String empId;
	public String empName;
	public String endTime;
	public String eventId;
	public String gridId;
	public String launchEmpId;
	public String launchEmpName;
	public String remark;
	public String selectBeginTime;
	public String selectEndTime;
	public String status;
	public String subFileUrl;
	public String taskCode;
	public String taskId;
	public String taskName;
	public String updateId;
	public String updateName;
	public String updateTime;


	/**
	 * Sets only taskName, assigning it directly rather than through setTaskName, so a null
	 * argument stays null; every other field stays null until it is assigned.
	 */
	public TaskBean(String taskName) {
		this.taskName = taskName;
	}

	/**
	 * Like every getter here, returns an empty string for a null field, so callers can use the
	 * result without a null check; a field holding "" and one holding null read back the same.
	 */
	public String getBeginTime() {
		return beginTime == null ? "" : beginTime;
	}

	public String getCompId() {
		return compId == null ? "" : compId;
	}

	public String getCompName() {
		return compName == null ? "" : compName;
	}

	public String getContent() {
		return content == null ? "" : content;
	}

	public String getCreateId() {
		return createId == null ? "" : createId;
	}

	public String getCreateName() {
		return createName == null ? "" : createName;
	}

	public String getCreateTime() {
		return createTime == null ? "" : createTime;
	}

	public String getEmpId() {
		return empId == null ? "" : empId;
	}

	public String getEmpName() {
		return empName == null ? "" : empName;
	}

	public String getEndTime() {
		return endTime == null ? "" : endTime;
	}

	public String getEventId() {
		return eventId == null ? "" : eventId;
	}

	public String getGridId() {
		return gridId == null ? "" : gridId;
	}

	public String getLaunchEmpId() {
		return launchEmpId == null ? "" : launchEmpId;
	}

	public String getLaunchEmpName() {
		return launchEmpName == null ? "" : launchEmpName;
	}

	public String getRemark() {
		return remark == null ? "" : remark;
	}

	public String getSelectBeginTime() {
		return selectBeginTime == null ? "" : selectBeginTime;
	}

	public String getSelectEndTime() {
		return selectEndTime == null ? "" : selectEndTime;
	}

	public String getStatus() {
		return status == null ? "" : status;
	}

	public String getSubFileUrl() {
		return subFileUrl == null ? "" : subFileUrl;
	}

	public String getTaskCode() {
		return taskCode == null ? "" : taskCode;
	}

	public String getTaskId() {
		return taskId == null ? "" : taskId;
	}

	public String getTaskName() {
		return taskName == null ? "" : taskName;
	}

	public String getUpdateId() {
		return updateId == null ? "" : updateId;
	}

	public String getUpdateName() {
		return updateName == null ? "" : updateName;
	}

	public String getUpdateTime() {
		return updateTime == null ? "" : updateTime;
	}

	/**
	 * Like every setter here, stores "" in place of null, so a value set this way never reads back
	 * as null and is written into the Parcel as a non-null string.
	 */
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime == null?"":beginTime;
	}

	public void setCompId(String compId) {
		this.compId = compId == null?"":compId;
	}

	public void setCompName(String compName) {
		this.compName = compName == null?"":compName;
	}

	public void setContent(String content) {
		this.content = content == null ? "" : content;
	}

	public void setCreateId(String createId) {
		this.createId = createId == null?"":createId;
	}

	public void setCreateName(String createName) {
		this.createName = createName == null?"":createName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime == null ? "" : createTime;
	}

	public void setEmpId(String empId) {
		this.empId = empId == null?"":empId;
	}

	public void setEmpName(String empName) {
		this.empName = empName == null?"":empName;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime == null?"":endTime;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId == null?"":eventId;
	}

	public void setGridId(String gridId) {
		this.gridId = gridId == null?"":gridId;
	}

	public void setLaunchEmpId(String launchEmpId) {
		this.launchEmpId = launchEmpId == null?"":launchEmpId;
	}

	public void setLaunchEmpName(String launchEmpName) {
		this.launchEmpName = launchEmpName == null?"":launchEmpName;
	}

	public void setRemark(String remark) {
		this.remark = remark == null?"":remark;
	}

	public void setSelectBeginTime(String selectBeginTime) {
		this.selectBeginTime = selectBeginTime == null?"":selectBeginTime;
	}

	public void setSelectEndTime(String selectEndTime) {
		this.selectEndTime = selectEndTime == null?"":selectEndTime;
	}

	public void setStatus(String status) {
		this.status = status == null?"":status;
	}

	public void setSubFileUrl(String subFileUrl) {
		this.subFileUrl = subFileUrl == null?"":subFileUrl;
	}

	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode == null?"":taskCode;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId == null?"":taskId;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName == null?"":taskName;
	}

	public void setUpdateId(String updateId) {
		this.updateId = updateId == null?"":updateId;
	}

	public void setUpdateName(String updateName) {
		this.updateName = updateName == null?"":updateName;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime == null ? "" : updateTime;
	}

	/**
	 * Android calls createFromParcel when unmarshalling a TaskBean and newArray when it needs a
	 * typed array; both delegate to this class.
	 */
	public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
		@Override
		public TaskBean createFromParcel(Parcel in) {
			return new TaskBean(in);
		}

		@Override
		public TaskBean[] newArray(int size) {
			return new TaskBean[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero declares that the parcelled data carries no file descriptors, which matches
		// writeToParcel writing only strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw fields rather than the getters, so nulls are kept: writeString records
		// null distinctly and readString returns it as null. The order of these calls is the wire
		// format and must match the Parcel constructor field for field; adding or moving one line
		// on only one side shifts every later value into the wrong field.
		dest.writeString(this.beginTime);
		dest.writeString(this.compId);
		dest.writeString(this.compName);
		dest.writeString(this.content);
		dest.writeString(this.createId);
		dest.writeString(this.createName);
		dest.writeString(this.createTime);
		dest.writeString(this.empId);
		dest.writeString(this.empName);
		dest.writeString(this.endTime);
		dest.writeString(this.eventId);
		dest.writeString(this.gridId);
		dest.writeString(this.launchEmpId);
		dest.writeString(this.launchEmpName);
		dest.writeString(this.remark);
		dest.writeString(this.selectBeginTime);
		dest.writeString(this.selectEndTime);
		dest.writeString(this.status);
		dest.writeString(this.subFileUrl);
		dest.writeString(this.taskCode);
		dest.writeString(this.taskId);
		dest.writeString(this.taskName);
		dest.writeString(this.updateId);
		dest.writeString(this.updateName);
		dest.writeString(this.updateTime);
	}

	/**
	 * Reads the fields in the same order writeToParcel wrote them; a null written on the other
	 * side arrives here as null, not as "", since the setters are bypassed.
	 */
	public TaskBean(Parcel in) {
		this.beginTime = in.readString();
		this.compId = in.readString();
		this.compName = in.readString();
		this.content = in.readString();
		this.createId = in.readString();
		this.createName = in.readString();
		this.createTime = in.readString();
		this.empId = in.readString();
		this.empName = in.readString();
		this.endTime = in.readString();
		this.eventId = in.readString();
		this.gridId = in.readString();
		this.launchEmpId = in.readString();
		this.launchEmpName = in.readString();
		this.remark = in.readString();
		this.selectBeginTime = in.readString();
		this.selectEndTime = in.readString();
		this.status = in.readString();
		this.subFileUrl = in.readString();
		this.taskCode = in.readString();
		this.taskId = in.readString();
		this.taskName = in.readString();
		this.updateId = in.readString();
		this.updateName = in.readString();
		this.updateTime = in.readString();
	}
}
