/*
 * Holds one event task: descriptive fields, media paths, time and status strings, location and
 * operator ids. Most getters and setters pass values through unchanged, null included. Only
 * instanceId, latitude and longitude are normalized. The two coordinates each have two accessor
 * pairs: getLatitude and getLongitude return "" for null, while getLat and getLon substitute fixed
 * fallback coordinates when the value is empty or the text "null".
 */
package com.rk.android.module.grid.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Task implements Serializable {

    public String eventAudioPath;
    public String eventDesc;
    public String eventEndTime;
    public String eventId;
    public String eventImgPath;
    public String eventOccurrenceAddress;
    public String eventOccurrenceTime;
    public String eventStartTime;
    public String eventStatus;
    public String eventTitle;
    public String eventVideoPath;
    public String instanceId;
    public String latitude;
    public String longitude;
    public String operId;
    public String operator;
    public String operatorName;

    /**
     * The fixed serialVersionUID lets serialized Task objects stay readable across compatible
     * changes to the fields.
     */
    public static final long serialVersionUID = -15506847926770067L;

    /**
     * The getters from here to getEventVideoPath return the raw field, so callers may receive
     * null.
     */
    public String getEventAudioPath() {
        return eventAudioPath;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEventEndTime() {
        return eventEndTime;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventImgPath() {
        return eventImgPath;
    }

    public String getEventOccurrenceAddress() {
        return eventOccurrenceAddress;
    }

    public String getEventOccurrenceTime() {
        return eventOccurrenceTime;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventVideoPath() {
        return eventVideoPath;
    }

    /**
     * instanceId is normalized in both its getter and its setter, so it reads as "" rather than
     * null.
     */
    public String getInstanceId() {
        return instanceId==null?"":instanceId;
    }

    /**
     * Returns latitude unless it is null, "" or the literal string "null", in which case a fixed
     * fallback latitude is returned. For example, with latitude set to "null", getLat gives
     * "36.470897" while getLatitude gives "null".
     */
    public String getLat(){

        return TextUtils.isEmpty(latitude)||"null".equals(latitude)?"36.470897":latitude;
    }

    public String getLatitude() {
        return latitude==null?"":latitude;
    }

    /**
     * Same rule as getLat, applied to longitude: an empty, null or "null" value yields the fixed
     * fallback "115.968118", so this getter never returns an empty string.
     */
    public String getLon(){

        return TextUtils.isEmpty(longitude)||"null".equals(longitude)?"115.968118":longitude;
    }

    public String getLongitude() {
        return longitude==null?"":longitude;
    }

    public String getOperId() {
        return operId;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setEventAudioPath(String eventAudioPath) {
        this.eventAudioPath = eventAudioPath;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventImgPath(String eventImgPath) {
        this.eventImgPath = eventImgPath;
    }

    public void setEventOccurrenceAddress(String eventOccurrenceAddress) {
        this.eventOccurrenceAddress = eventOccurrenceAddress;
    }

    public void setEventOccurrenceTime(String eventOccurrenceTime) {
        this.eventOccurrenceTime = eventOccurrenceTime;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public void setEventVideoPath(String eventVideoPath) {
        this.eventVideoPath = eventVideoPath;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId==null?"":instanceId;
    }

    /**
     * setLat and setLon store the argument unchanged, null included, whereas setLatitude and
     * setLongitude store "" for null; both pairs write the same field.
     */
    public void setLat(String latitude) {
        this.latitude = latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude==null?"":latitude;
    }

    public void setLon(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude==null?"":longitude;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
