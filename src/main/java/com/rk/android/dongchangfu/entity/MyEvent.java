/*
 * Holds one event or task record as flat fields: codes, names and ids for the sending and
 * receiving sides, grid and region, addresses, title and description, times as strings, a state,
 * and two double coordinates. Every String getter and setter replaces null with an empty string,
 * so String values read through the accessors are never null; getReceiveSystemName differs by
 * substituting a fixed label for both null and empty. The class is Serializable with a fixed
 * serialVersionUID.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Compared with MyEventDetails in this package, this class adds sbUploadTime and taskState and
 * also replaces null in its setters.
 */
public class MyEvent implements Serializable {
    /**
     * Keeping this constant fixed lets previously serialized instances still deserialize after
     * compatible field changes; changing it makes them unreadable.
     */
    public static final long serialVersionUID = 7835994762706027348L;


    /**
     * All fields are public, so code can bypass the setters and store null directly; the getters'
     * null checks cover that case.
     */
    public String eventCode;
    public String flag;
    public String uploadTime;
    public String receiveSystemCode;
    public String receiveSystemName;
    public String remark;
    public String gridId;
    public String uploadTaskId;
    public String moTaskAddress;
    public String receiverUserid;
    public String suggMethod;
    public String eventTime;
    /**
     * Coordinates are primitive doubles, so an unset value reads as 0.0 rather than null and
     * cannot be told apart from a real zero.
     */
    public double xais;
    public String senderName;
    public String gridName;
    public String taskTitle;
    public String linkPersonTel;
    public String sendSystemName;
    public String receiverName;
    public String pcTaskAddress;
    public String suggType;
    public String regionAddress;
    public String regionCode;
    public String sendSystemCode;
    public String senderUserid;
    public String taskUuid;
    /**
     * yais pairs with xais; setXais and setYais are independent, so updating a position needs both
     * calls.
     */
    public double yais;

    public String taskDescribe;
    public String sbUploadTime;
    public String suspectedCause;
    public String taskState;

    /**
     * Each String getter from here on returns "" for null, so callers can concatenate or call
     * equals on the result without a null check; an empty result may mean either unset or sent
     * empty.
     */
    public String getEventCode() {
        return eventCode == null ? "" : eventCode;
    }

    public String getEventTime() {
        return eventTime == null ? "" : eventTime;
    }

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public String getGridId() {
        return gridId == null ? "" : gridId;
    }

    public String getGridName() {
        return gridName == null ? "" : gridName;
    }

    public String getLinkPersonTel() {
        return linkPersonTel == null ? "" : linkPersonTel;
    }

    public String getMoTaskAddress() {
        return moTaskAddress == null ? "" : moTaskAddress;
    }

    public String getPcTaskAddress() {
        return pcTaskAddress == null ? "" : pcTaskAddress;
    }

    public String getReceiveSystemCode() {
        return receiveSystemCode == null ? "" : receiveSystemCode;
    }

    /**
     * Uses TextUtils.isEmpty rather than a null check, so both null and "" map to the fixed label
     * 指挥中心 (command centre); because setReceiveSystemName stores "" for null, calling
     * setReceiveSystemName(null) and then this getter returns the label, not "".
     */
    public String getReceiveSystemName() {
        return TextUtils.isEmpty(receiveSystemName) ? "指挥中心" : receiveSystemName;
    }

    public String getReceiverName() {
        return receiverName == null ? "" : receiverName;
    }

    public String getReceiverUserid() {
        return receiverUserid == null ? "" : receiverUserid;
    }

    public String getRegionAddress() {
        return regionAddress == null ? "" : regionAddress;
    }

    public String getRegionCode() {
        return regionCode == null ? "" : regionCode;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSbUploadTime() {
        return sbUploadTime == null ? "" : sbUploadTime;
    }

    public String getSendSystemCode() {
        return sendSystemCode == null ? "" : sendSystemCode;
    }

    public String getSendSystemName() {
        return sendSystemName == null ? "" : sendSystemName;
    }

    public String getSenderName() {
        return senderName == null ? "" : senderName;
    }

    public String getSenderUserid() {
        return senderUserid == null ? "" : senderUserid;
    }

    public String getSuggMethod() {
        return suggMethod == null ? "" : suggMethod;
    }

    public String getSuggType() {
        return suggType == null ? "" : suggType;
    }

    public String getSuspectedCause() {
        return suspectedCause == null ? "" : suspectedCause;
    }

    public String getTaskDescribe() {
        return taskDescribe == null ? "" : taskDescribe;
    }

    public String getTaskState() {
        return taskState == null ? "" : taskState;
    }

    public String getTaskTitle() {
        return taskTitle == null ? "" : taskTitle;
    }

    public String getTaskUuid() {
        return taskUuid == null ? "" : taskUuid;
    }

    public String getUploadTaskId() {
        return uploadTaskId == null ? "" : uploadTaskId;
    }

    public String getUploadTime() {
        return uploadTime == null ? "" : uploadTime;
    }

    /**
     * Returns the raw coordinate with no default or range check; 0.0 when never set.
     */
    public double getXais() {
        return xais;
    }

    public double getYais() {
        return yais;
    }

    /**
     * Each setter from here on stores "" in place of null, keeping the field non-null as long as
     * writes go through setters.
     */
    public void setEventCode(String eventCode) {
        this.eventCode = eventCode == null ? "" : eventCode;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime == null ? "" : eventTime;
    }

    public void setFlag(String flag) {
        this.flag = flag == null ? "" : flag;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId == null ? "" : gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName == null ? "" : gridName;
    }

    public void setLinkPersonTel(String linkPersonTel) {
        this.linkPersonTel = linkPersonTel == null ? "" : linkPersonTel;
    }

    public void setMoTaskAddress(String moTaskAddress) {
        this.moTaskAddress = moTaskAddress == null ? "" : moTaskAddress;
    }

    public void setPcTaskAddress(String pcTaskAddress) {
        this.pcTaskAddress = pcTaskAddress == null ? "" : pcTaskAddress;
    }

    public void setReceiveSystemCode(String receiveSystemCode) {
        this.receiveSystemCode = receiveSystemCode == null ? "" : receiveSystemCode;
    }

    /**
     * Stores "" for null like the others, and getReceiveSystemName then reports that "" as the
     * fixed label, so a cleared name cannot be read back as empty.
     */
    public void setReceiveSystemName(String receiveSystemName) {
        this.receiveSystemName = receiveSystemName == null ? "" : receiveSystemName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName == null ? "" : receiverName;
    }

    public void setReceiverUserid(String receiverUserid) {
        this.receiverUserid = receiverUserid == null ? "" : receiverUserid;
    }

    public void setRegionAddress(String regionAddress) {
        this.regionAddress = regionAddress == null ? "" : regionAddress;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode == null ? "" : regionCode;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? "" : remark;
    }

    public void setSbUploadTime(String sbUploadTime) {
        this.sbUploadTime = sbUploadTime == null ? "" : sbUploadTime;
    }

    public void setSendSystemCode(String sendSystemCode) {
        this.sendSystemCode = sendSystemCode == null ? "" : sendSystemCode;
    }

    public void setSendSystemName(String sendSystemName) {
        this.sendSystemName = sendSystemName == null ? "" : sendSystemName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName == null ? "" : senderName;
    }

    public void setSenderUserid(String senderUserid) {
        this.senderUserid = senderUserid == null ? "" : senderUserid;
    }

    public void setSuggMethod(String suggMethod) {
        this.suggMethod = suggMethod == null ? "" : suggMethod;
    }

    public void setSuggType(String suggType) {
        this.suggType = suggType == null ? "" : suggType;
    }

    public void setSuspectedCause(String suspectedCause) {
        this.suspectedCause = suspectedCause == null ? "" : suspectedCause;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe == null ? "" : taskDescribe;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState == null ? "" : taskState;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle == null ? "" : taskTitle;
    }

    /**
     * Stored as given apart from null; no format check is made on the id.
     */
    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid == null ? "" : taskUuid;
    }

    public void setUploadTaskId(String uploadTaskId) {
        this.uploadTaskId = uploadTaskId == null ? "" : uploadTaskId;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime == null ? "" : uploadTime;
    }

    /**
     * Stores the value as given; NaN or out-of-range coordinates are not rejected.
     */
    public void setXais(double xais) {
        this.xais = xais;
    }

    public void setYais(double yais) {
        this.yais = yais;
    }
}
