/*
 * Serializable alarm record whose String fields fall into groups: the site, the alarm factor with
 * its value and unit, the alarm's text, level and times, then confirm, handle and send status,
 * each status group being a flag plus a time and a person. All values, times and flags included,
 * are stored as text exactly as given; nothing here parses, validates or relates them, so an
 * isConfirm value is never checked against confirmTime. The 22-argument constructor is the only
 * one, so every instance starts with all fields supplied at once, and the setters change them
 * afterwards one by one.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class WarnEntity implements Serializable {
	public static final long serialVersionUID = -4096370785637442778L;

	public String oid; // 告警id

	// 设备相关信息
	public String airCode; // 站点编号
	public String airName; // 站点名称

	// 告警相关信息
	public String signalCode; // 告警因子编号
	public String signalName; // 告警因子名称
	/**
	 * Held as text, so thresholds or comparisons need parsing; "12.5" and "12.50" are different
	 * strings though equal in value.
	 */
	public String signalValue; // 告警因子值
	public String unit; // 告警因子单位
	public String recordDesc; // 告警内容
	public String flag; // 告警级别
	/**
	 * Ordering these times as text matches time order only when every value uses one fixed-width
	 * format.
	 */
	public String stime; // 告警开始时间
	public String etime; // 告警结束时间
	public String insertTime; // 告警插入时间

	// 确认信息
	public String isConfirm; // 是否已确认
	public String confirmTime; // 确认时间
	public String confirmPer; // 确认人

	// 处理信息
	public String isHandle; // 是否已处理
	public String handler; // 处理人
	public String handleTime; // 处理时间
	public String handleRemark; // 处理备注

	// 预警信息
	public String isSend; // 是否已预警
	public String sendTime; // 预警时间
	public String sendPer; // 预警人

	/**
	 * Every parameter is a String and positional, so swapping two, for example stime and etime,
	 * compiles without error; the order follows the field groups: site, factor, alarm details,
	 * confirm, handle, send.
	 */
	public WarnEntity(String oid, String airCode, String airName,
			String signalCode, String signalName, String signalValue,
			String unit, String recordDesc, String flag, String stime,
			String etime, String insertTime, String isConfirm,
			String confirmTime, String confirmPer, String isHandle,
			String handler, String handleTime, String handleRemark,
			String isSend, String sendTime, String sendPer) {
		super();
		this.oid = oid;
		this.airCode = airCode;
		this.airName = airName;
		this.signalCode = signalCode;
		this.signalName = signalName;
		this.signalValue = signalValue;
		this.unit = unit;
		this.recordDesc = recordDesc;
		this.flag = flag;
		this.stime = stime;
		this.etime = etime;
		this.insertTime = insertTime;
		this.isConfirm = isConfirm;
		this.confirmTime = confirmTime;
		this.confirmPer = confirmPer;
		this.isHandle = isHandle;
		this.handler = handler;
		this.handleTime = handleTime;
		this.handleRemark = handleRemark;
		this.isSend = isSend;
		this.sendTime = sendTime;
		this.sendPer = sendPer;
	}

	/**
	 * Getters return fields unchanged, null included, with no placeholder for missing values.
	 */
	public String getAirCode() {
		return airCode;
	}

	public String getAirName() {
		return airName;
	}

	public String getConfirmPer() {
		return confirmPer;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public String getEtime() {
		return etime;
	}

	public String getFlag() {
		return flag;
	}

	public String getHandleRemark() {
		return handleRemark;
	}

	public String getHandleTime() {
		return handleTime;
	}

	public String getHandler() {
		return handler;
	}

	public String getInsertTime() {
		return insertTime;
	}

	public String getIsConfirm() {
		return isConfirm;
	}

	public String getIsHandle() {
		return isHandle;
	}

	public String getIsSend() {
		return isSend;
	}

	public String getOid() {
		return oid;
	}

	public String getRecordDesc() {
		return recordDesc;
	}

	public String getSendPer() {
		return sendPer;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getSignalCode() {
		return signalCode;
	}

	public String getSignalName() {
		return signalName;
	}

	public String getSignalValue() {
		return signalValue;
	}

	public String getStime() {
		return stime;
	}

	public String getUnit() {
		return unit;
	}

	/**
	 * Setters overwrite one field each and do not touch the related flag, time or person fields of
	 * the same group.
	 */
	public void setAirCode(String airCode) {
		this.airCode = airCode;
	}

	public void setAirName(String airName) {
		this.airName = airName;
	}

	public void setConfirmPer(String confirmPer) {
		this.confirmPer = confirmPer;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setHandleRemark(String handleRemark) {
		this.handleRemark = handleRemark;
	}

	public void setHandleTime(String handleTime) {
		this.handleTime = handleTime;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public void setIsConfirm(String isConfirm) {
		this.isConfirm = isConfirm;
	}

	public void setIsHandle(String isHandle) {
		this.isHandle = isHandle;
	}

	public void setIsSend(String isSend) {
		this.isSend = isSend;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setRecordDesc(String recordDesc) {
		this.recordDesc = recordDesc;
	}

	public void setSendPer(String sendPer) {
		this.sendPer = sendPer;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setSignalCode(String signalCode) {
		this.signalCode = signalCode;
	}

	public void setSignalName(String signalName) {
		this.signalName = signalName;
	}

	public void setSignalValue(String signalValue) {
		this.signalValue = signalValue;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
