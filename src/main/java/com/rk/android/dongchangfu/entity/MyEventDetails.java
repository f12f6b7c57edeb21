/*
 * Holds the full record of one event: the same flat fields as MyEvent without sbUploadTime and
 * taskState, plus an xcqz list of EventMedia items. Getters replace null with an empty string or,
 * for xcqz, a new empty list, while setters store values exactly as given, null included, so the
 * fields themselves may be null and only the getters hide it. The class implements Serializable,
 * so the list held in xcqz and its EventMedia elements must also be serializable for an instance
 * to be written.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyEventDetails implements Serializable {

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
     * Primitive doubles, so unset coordinates read back as 0.0.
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
    public double yais;
    public String taskDescribe;
    public String suspectedCause;

    /**
     * The only list field; it has no counterpart in MyEvent.
     */
    public List<EventMedia> xcqz;

    /**
     * Each getter from here on substitutes "" for null, so callers see empty text for absent
     * fields while the stored field stays unchanged.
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
     * Unlike MyEvent.getReceiveSystemName, which falls back to a fixed label, this returns "" for
     * null and passes an empty value through, so the two classes show a missing receiver
     * differently.
     */
    public String getReceiveSystemName() {
        return receiveSystemName == null ? "" : receiveSystemName;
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

    public String getTaskTitle() {
        return taskTitle == null ? "" : taskTitle;
    }

    /**
     * Same "" fallback, so an empty result does not tell an absent id from an empty one.
     */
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
     * Returns 0.0 when unset, as getYais does.
     */
    public double getXais() {
        return xais;
    }

    /**
     * Returns a new empty ArrayList that is not kept when xcqz is null, so items added to that
     * returned list vanish unless it is passed to setXcqz.
     */
    public List<EventMedia> getXcqz() {
        return xcqz == null ? new ArrayList<>() : xcqz;
    }

    public double getYais() {
        return yais;
    }

    /**
     * Setters here do no null replacement: setEventCode(null) leaves the field null while
     * getEventCode still returns "", so reading the public field directly can yield null where the
     * getter does not.
     */
    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setLinkPersonTel(String linkPersonTel) {
        this.linkPersonTel = linkPersonTel;
    }

    public void setMoTaskAddress(String moTaskAddress) {
        this.moTaskAddress = moTaskAddress;
    }

    public void setPcTaskAddress(String pcTaskAddress) {
        this.pcTaskAddress = pcTaskAddress;
    }

    public void setReceiveSystemCode(String receiveSystemCode) {
        this.receiveSystemCode = receiveSystemCode;
    }

    /**
     * Stores null as-is; getReceiveSystemName then returns "", not a label.
     */
    public void setReceiveSystemName(String receiveSystemName) {
        this.receiveSystemName = receiveSystemName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverUserid(String receiverUserid) {
        this.receiverUserid = receiverUserid;
    }

    public void setRegionAddress(String regionAddress) {
        this.regionAddress = regionAddress;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendSystemCode(String sendSystemCode) {
        this.sendSystemCode = sendSystemCode;
    }

    public void setSendSystemName(String sendSystemName) {
        this.sendSystemName = sendSystemName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderUserid(String senderUserid) {
        this.senderUserid = senderUserid;
    }

    public void setSuggMethod(String suggMethod) {
        this.suggMethod = suggMethod;
    }

    public void setSuggType(String suggType) {
        this.suggType = suggType;
    }

    public void setSuspectedCause(String suspectedCause) {
        this.suspectedCause = suspectedCause;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public void setUploadTaskId(String uploadTaskId) {
        this.uploadTaskId = uploadTaskId;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    /**
     * No range or NaN check; the value is stored as given.
     */
    public void setXais(double xais) {
        this.xais = xais;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getXcqz.
     */
    public void setXcqz(List<EventMedia> xcqz) {
        this.xcqz = xcqz;
    }

    public void setYais(double yais) {
        this.yais = yais;
    }
}
