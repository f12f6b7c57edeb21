/*
 * One warning record made of 22 string fields. They cover the signal and its value and
 * description, start, end and insert times, and the confirm, handle and send states with their
 * times and persons. Every field is a String, including the yes/no states. The single constructor
 * takes all 22 values in declaration order, and since Java adds no default constructor when one is
 * declared, an instance cannot be created without them.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

//预警
public class WarnEntity implements Serializable {
    public static final long serialVersionUID = -4096370785637442778L;
    /**
     * Setters can change this key like any other field, since nothing here locks it.
     */
    public String oid; //预警项唯一值
    public String airCode;
    public String airName;
    public String signalCode;//信号码
    public String signalName;//信号名称
    public String signalValue;//实时预警值
    public String unit;
    public String recordDesc;//预警记录描述
    /**
     * flag is stored as given; this class defines no values for it.
     */
    public String flag;
    /**
     * stime, etime and insertTime are raw strings with no format checked here, so ordering or
     * comparing them depends on their text form.
     */
    public String stime;//开始时间
    public String etime;//结束时间
    public String insertTime;
    /**
     * isConfirm, isHandle and isSend are Strings, not booleans, and nothing here maps their text
     * to true or false. Check the encoding the data uses before comparing, and expect null when a
     * value was never set.
     */
    public String isConfirm;//是否确认
    public String confirmTime;
    public String confirmPer;
    public String isHandle;//是否处理
    /**
     * handler, handleTime and handleRemark are independent fields, so nothing here keeps them
     * consistent with isHandle.
     */
    public String handler;//处理人
    public String handleTime;//处理时间
    public String handleRemark;
    public String isSend;//是否发送
    public String sendTime;//发送时间
    public String sendPer;//信息发送人

    /**
     * Assigns all 22 arguments in declaration order. Because every parameter is a String, swapping
     * two compiles silently: passing etime before stime stores the times reversed. Match the
     * parameter order exactly when adding or moving fields.
     */
    public WarnEntity(String oid, String airCode, String airName, String signalCode, String signalName, String signalValue, String unit, String recordDesc, String flag, String stime, String etime, String insertTime, String isConfirm, String confirmTime, String confirmPer, String isHandle, String handler, String handleTime, String handleRemark, String isSend, String sendTime, String sendPer) {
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
     * The getters and setters only pass values through. None converts, trims or defaults a value,
     * so null stays null and empty stays empty.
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
