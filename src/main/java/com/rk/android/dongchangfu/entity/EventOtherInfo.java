/*
 * Carries an event's details: sender id, task type, description, phone, time, area, address,
 * reason, a pair of Double coordinates, method, a file reference and sender name. The only
 * constructor takes fourteen values in a fixed order and copies each into its field; eventId is
 * not among them and stays null until setEventId is called. Getters return fields as stored,
 * except getSenderName, which turns null into an empty string.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class EventOtherInfo implements Serializable {

    public static final long serialVersionUID = 8147328460776066379L;

    public String areaId;
    public String areaName;
    /**
     * Held as a single string, not as EventFile objects.
     */
    public String eventFile;
    public String eventAddress;
    public String reasonInfo;
    /**
     * Boxed Double, so it can be null; unboxing a null coordinate into a double throws
     * NullPointerException.
     */
    public Double eventXaxes;
    public String eventMethod;
    public String eventId;
    public String eventPhone;
    public String eventTime;
    public Double eventYaxes;
    public String eventInfo;
    public String senderName;

    /**
     * The only getter here that maps null to ""; getEventInfo and all the others can return null.
     */
    public String getSenderName() {
        return senderName == null ? "" : senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    /**
     * Declared after the first accessors; placement has no effect, and both fields are filled by
     * the constructor.
     */
    public String senderUserid;
    public String taskType;

    /**
     * Arguments are positional and mostly Strings, so swapping two, for example eventPhone and
     * eventTime, still compiles but stores each value in the other's field. The parameter order
     * differs from the field declaration order above, and eventXaxes comes before eventYaxes.
     */
    public EventOtherInfo(String senderUserid, String taskType, String eventInfo, String eventPhone, String eventTime, String areaId, String areaName, String eventAddress, String reasonInfo, Double eventXaxes, Double eventYaxes, String eventMethod, String eventFile, String senderName) {
        this.senderUserid = senderUserid;
        this.taskType = taskType;
        this.eventInfo = eventInfo;
        this.eventPhone = eventPhone;
        this.eventTime = eventTime;
        this.areaId = areaId;
        this.areaName = areaName;
        this.eventAddress = eventAddress;
        this.reasonInfo = reasonInfo;
        this.eventXaxes = eventXaxes;
        this.eventYaxes = eventYaxes;
        this.eventMethod = eventMethod;
        this.eventFile = eventFile;
        this.senderName = senderName;
    }

    public String getSenderUserid() {
        return senderUserid;
    }

    public void setSenderUserid(String senderUserid) {
        this.senderUserid = senderUserid;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getEventFile() {
        return eventFile;
    }

    public void setEventFile(String eventFile) {
        this.eventFile = eventFile;
    }

    public String getEventAddress() {
        return eventAddress;
    }

    public void setEventAddress(String eventAddress) {
        this.eventAddress = eventAddress;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public Double getEventXaxes() {
        return eventXaxes;
    }

    public void setEventXaxes(Double eventXaxes) {
        this.eventXaxes = eventXaxes;
    }

    public String getEventMethod() {
        return eventMethod;
    }

    public void setEventMethod(String eventMethod) {
        this.eventMethod = eventMethod;
    }

    /**
     * The only way to give eventId a value, since the constructor leaves it null.
     */
    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventPhone() {
        return eventPhone;
    }

    public void setEventPhone(String eventPhone) {
        this.eventPhone = eventPhone;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public Double getEventYaxes() {
        return eventYaxes;
    }

    public void setEventYaxes(Double eventYaxes) {
        this.eventYaxes = eventYaxes;
    }



}
