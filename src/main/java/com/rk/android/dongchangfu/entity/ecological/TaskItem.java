/*
 * Serializable holder for one task's disposal record. Every value, including times, yes/no style
 * flags and the result, is kept as a plain String, and event holds a nested Event reference. Each
 * field is public and also has a getter and setter that read or write it directly, with no
 * conversion, default or check. The class declares no serialVersionUID, so the JVM derives one
 * from the class shape, and adding or removing members changes it for previously serialized
 * copies.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * 任务处置相关数据对象
 */
public class TaskItem implements Serializable {

	public String oid;

	public String createTime;

	public String dispatcher;

	public String endTime;

	/**
	 * Kept as text rather than a boolean, so callers compare against whatever string was stored;
	 * nothing here parses it.
	 */
	public String isAutoDispatch;

	public String isRehandle;

	public String objectName;

	public String planDispatchTime;

	public String planEndTime;

	public String processor;

	public String rehandleReason;

	public String result;

	public String status;

	public String text; // 备注

	/**
	 * When non-null, serializing a TaskItem also serializes this Event, which succeeds only if
	 * Event is itself Serializable.
	 */
	public Event event; // 事件

	/**
	 * Getters return the stored field unchanged, so an unset field comes back as null rather than
	 * an empty string.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public String getDispatcher() {
		return dispatcher;
	}

	public String getEndTime() {
		return endTime;
	}

	public Event getEvent() {
		return event;
	}

	public String getIsAutoDispatch() {
		return isAutoDispatch;
	}

	public String getIsRehandle() {
		return isRehandle;
	}

	public String getObjectName() {
		return objectName;
	}

	public String getOid() {
		return oid;
	}

	public String getPlanDispatchTime() {
		return planDispatchTime;
	}

	public String getPlanEndTime() {
		return planEndTime;
	}

	public String getProcessor() {
		return processor;
	}

	public String getRehandleReason() {
		return rehandleReason;
	}

	public String getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public String getText() {
		return text;
	}

	/**
	 * Setters store the given reference as-is; passing null clears the field.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDispatcher(String dispatcher) {
		this.dispatcher = dispatcher;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public void setIsAutoDispatch(String isAutoDispatch) {
		this.isAutoDispatch = isAutoDispatch;
	}

	public void setIsRehandle(String isRehandle) {
		this.isRehandle = isRehandle;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setPlanDispatchTime(String planDispatchTime) {
		this.planDispatchTime = planDispatchTime;
	}

	public void setPlanEndTime(String planEndTime) {
		this.planEndTime = planEndTime;
	}

	public void setProcessor(String processor) {
		this.processor = processor;
	}

	public void setRehandleReason(String rehandleReason) {
		this.rehandleReason = rehandleReason;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setText(String text) {
		this.text = text;
	}
}
