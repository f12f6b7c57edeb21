/*
 * Holds one task-list entry: display text (title, name, time), task and process ids, the event id
 * and case code, status values, and references to a CaseMap and a full TaskInfo. The String
 * getters return "" for null; getFlag, getName and getReceiverName test with TextUtils.isEmpty,
 * which also maps an empty string to "", so the result is the same. getCaseMap, getTaskInfo and
 * getState return the stored reference, which may be null.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class TaskInfoBean implements Serializable{

	/**
	 * Fixed serialization version; changing it breaks deserialization of instances stored with the
	 * old value.
	 */
	public static final long serialVersionUID = 3059393344663487170L;
	
	public String title;
	public String name;
	public String time;
	
	public CaseMap caseMap;
	/**
	 * 事件编码
	 */
	public String caseCode;
	/**
	 * Starts false, so an entry reads as not ended until setIsend(true) is called.
	 */
	public boolean isend;
	/**
	 * 任务id
	 */
	public String taskId;
	/**
	 * 流程实例id
	 */
	public String processInstId;
	/**
	 * 接收人
	 */
	public String receiverName;
	/**
	 * 任务名称
	 */
	public String taskName;
	/**
	 * Boxed, so getState can return null; unboxing it without a check throws NullPointerException.
	 */
	public Integer state;
	/**
	 * 事件id
	 */
	public String eventId;
	
	public String flag;
	/**
	 * A plain int that reads 0 until set; nothing here checks its range.
	 */
	public int    FINISHTYPE;
	public TaskInfo taskInfo;

	public String getCaseCode() {
		return caseCode == null ? "" : caseCode;
	}

	public CaseMap getCaseMap() {
		return caseMap;
	}

	public String getEventId() {
		return eventId == null ? "" : eventId;
	}

	public int getFINISHTYPE() {
		return FINISHTYPE;
	}

	public String getFlag() {
		return TextUtils.isEmpty(flag) ? "" : flag;
	}

	public String getName() {
		return TextUtils.isEmpty(name) ? "" : name;
	}

	public String getProcessInstId() {
		return processInstId == null ? "" : processInstId;
	}

	public String getReceiverName() {
		return TextUtils.isEmpty(receiverName) ? "" : receiverName;
	}

	public Integer getState() {
		return state;
	}

	public String getTaskId() {
		return taskId == null ? "" : taskId;
	}

	public TaskInfo getTaskInfo() {
		return taskInfo;
	}

	public String getTaskName() {
		return taskName == null ? "" : taskName;
	}

	public String getTime() {
		return time == null ? "" : time;
	}

	public String getTitle() {
		return title == null ? "" : title;
	}

	public boolean isIsend() {
		return isend;
	}

	public void setCaseCode(String caseCode) {
		this.caseCode = caseCode;
	}

	public void setCaseMap(CaseMap caseMap) {
		this.caseMap = caseMap;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setFINISHTYPE(int fINISHTYPE) {
		FINISHTYPE = fINISHTYPE;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setIsend(boolean isend) {
		this.isend = isend;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProcessInstId(String processInstId) {
		this.processInstId = processInstId;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTaskInfo(TaskInfo taskInfo) {
		this.taskInfo = taskInfo;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
