/*
 * Represents one event record. It has text fields for id, status, picture path, description, type,
 * time, operator, suggestion, remark, title and two ps-type strings, plus a nested Address and a
 * nested Pullution object. All accessors read or write fields directly. The nested objects are
 * shared by reference, so changing a returned Address changes this event.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * Serializing an Event also writes its address and pullution. A non-null pullution must itself be
 * serializable, or writing fails with NotSerializableException. No serialVersionUID is declared,
 * so the computed one shifts when fields change.
 */
public class Event implements Serializable {

    public String oid;

    public Address address;

    public String processStatus;

    public String picPath;

    public String description;

    public String eventType;

    public Pullution pullution;

    /**
     * Kept as raw text; no format is enforced, and callers must parse it themselves.
     */
    public String occurrenceTime;

    public String operator;

    public String suggestion;
    public String remark;

    public String title;
    /**
     * psTypeCode and psTypes are separate strings with no link kept between them here, so setting
     * one does not update the other.
     */
    public String psTypeCode;
    public String psTypes;

    public Address getAddress() {
        return address;
    }


    public String getDescription() {
        return description;
    }


    public String getEventType() {
        return eventType;
    }


    public String getOccurrenceTime() {
        return occurrenceTime;
    }


    public String getOid() {
        return oid;
    }

    public String getOperator() {
        return operator;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getPsTypeCode() {
        return psTypeCode;
    }

    public String getPsTypes() {
        return psTypes;
    }

    public Pullution getPullution() {
        return pullution;
    }

    public String getRemark() {
        return remark;
    }


    public String getSuggestion() {
        return suggestion;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setPsTypeCode(String psTypeCode) {
        this.psTypeCode = psTypeCode;
    }

    public void setPsTypes(String psTypes) {
        this.psTypes = psTypes;
    }

    public void setPullution(Pullution pullution) {
        this.pullution = pullution;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
