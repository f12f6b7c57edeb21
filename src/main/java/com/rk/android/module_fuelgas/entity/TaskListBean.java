/*
 * Wraps a TaskBean together with five string fields and carries both through a Parcel as one
 * object. The string getters and setters map null to an empty string as TaskBean does, but getTask
 * and setTask pass null through unchanged, so callers must check the task before using it.
 */
package com.rk.android.module_fuelgas.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskListBean implements Parcelable {
	public String execId;
	public String gridId;
	public String instanceId;
	public String operId;
	public String statusCode;
	public TaskBean task;

	public String getExecId() {
		return execId == null ? "" : execId;
	}

	public String getGridId() {
		return gridId == null ? "" : gridId;
	}

	public String getInstanceId() {
		return instanceId == null ? "" : instanceId;
	}

	public String getOperId() {
		return operId == null ? "" : operId;
	}

	public String getStatusCode() {
		return statusCode == null ? "" : statusCode;
	}

	public TaskBean getTask() {
		return task;
	}

	public void setExecId(String execId) {
		this.execId = execId == null?"":execId;
	}

	public void setGridId(String gridId) {
		this.gridId = gridId == null?"":gridId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId == null?"":instanceId;
	}

	public void setOperId(String operId) {
		this.operId = operId == null?"":operId;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode == null?"":statusCode;
	}

	public void setTask(TaskBean task) {
		this.task = task;
	}

	public static final Creator<TaskListBean> CREATOR = new Creator<TaskListBean>() {
		@Override
		public TaskListBean createFromParcel(Parcel in) {
			return new TaskListBean(in);
		}

		@Override
		public TaskListBean[] newArray(int size) {
			return new TaskListBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.execId);
		dest.writeString(this.gridId);
		dest.writeString(this.instanceId);
		dest.writeString(this.operId);
		dest.writeString(this.statusCode);
		// writeParcelable stores the task's class name before its data, and a null task is written
		// as a null marker that readParcelable turns back into null.
		dest.writeParcelable(this.task, flags);
	}

	public TaskListBean(Parcel in) {
		this.execId = in.readString();
		this.gridId = in.readString();
		this.instanceId = in.readString();
		this.operId = in.readString();
		this.statusCode = in.readString();
		// The class loader lets the Parcel find TaskBean's CREATOR from the stored class name;
		// this read must come after the five strings, in the order they were written.
		this.task = in.readParcelable(TaskBean.class.getClassLoader());
	}
}
