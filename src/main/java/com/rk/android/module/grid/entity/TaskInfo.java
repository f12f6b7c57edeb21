/*
 * Holds the details of one task or event: grid and department ids, media paths, times, a status
 * code, a numeric location, level, scope, attention flag, reporter, and an optional grid user,
 * custom flow status and station data. Most String getters return "" for null and most String
 * setters store "" for null. reportPersonPhone and requiredCompletionTime skip that rule and pass
 * null through. Coordinates, level and isAttention are primitives that default to 0 when not set,
 * while eventScope, baGridUser, customStatus and stationData are objects that can be null.
 * getEventStatusInt turns the string statusCode into an int.
 */
package com.rk.android.module.grid.entity;

import com.rk.android.dongchangfu.entity.ecological.StationData;

import android.text.TextUtils;

import java.io.Serializable;

public class TaskInfo implements Serializable {

    public BaGridUser baGridUser;
    public String checkStatus;
    public String deptId;
    public String eventAudioPath;
    public String eventCauses;
    public String eventDesc;
    public String eventEndTime;
    public String eventId;
    public String eventImgPath;
    public String eventOccurrenceAddress;
    public String eventOccurrenceTime;
    public String eventRemark;
    public String eventStartTime;
    public String eventTimeLimit;
    public String eventTitle;
    public String eventVideoPath;
    public String execId;
    public String flowId;
    public String gridId;
    public String instanceId;
    public String operId;
    public String sourceName;
    public String statusCode;
    /**
     * latitude and longitude are doubles, so an unset location reads as 0.0 rather than as a
     * missing value; these fields alone cannot tell an unset location from one at 0, 0.
     */
    public double latitude;
    public double longitude;
    public int eventLevel;
    /**
     * eventScope is a boxed Double, so unlike the primitive fields it stays null when not set;
     * code that unboxes getEventScope() into a double must check for null first.
     */
    public Double eventScope;
    /**
     * isAttention is an int and reads 0 when unset; the code here gives no other meaning to its
     * values.
     */
    public int isAttention;
    public String gridName;
    public FlNodeCustomStatus customStatus;
    public String reportPersonName;
    //上报人的联系方式
    public String reportPersonPhone;
    public String requiredCompletionTime;

    /**
     * The object fields baGridUser and customStatus are returned as stored, so null means none was
     * set.
     */
    public BaGridUser getBaGridUser() {
        return baGridUser;
    }

    public String getCheckStatus() {
        return checkStatus==null?"":checkStatus;
    }

    public FlNodeCustomStatus getCustomStatus() {
        return customStatus;
    }

    public String getDeptId() {
        return deptId==null?"":deptId;
    }

    public String getEventAudioPath() {
        return eventAudioPath==null?"":eventAudioPath;
    }

    public String getEventCauses() {
        return eventCauses==null?"":eventCauses;
    }

    public String getEventDesc() {
        return eventDesc==null?"":eventDesc;
    }

    public String getEventEndTime() {
        return eventEndTime==null?"":eventEndTime;
    }

    public String getEventId() {
        return eventId==null?"":eventId;
    }

    public String getEventImgPath() {
        return eventImgPath==null?"":eventImgPath;
    }

    public int getEventLevel() {
        return eventLevel;
    }

    public String getEventOccurrenceAddress() {
        return eventOccurrenceAddress==null?"":eventOccurrenceAddress;
    }

    public String getEventOccurrenceTime() {
        return eventOccurrenceTime==null?"":eventOccurrenceTime;
    }

    public String getEventRemark() {
        return eventRemark==null?"":eventRemark;
    }

    public Double getEventScope() {
        return eventScope;
    }

    public String getEventStartTime() {
        return eventStartTime==null?"":eventStartTime;
    }

    /**
     * TextUtils.isEmpty covers both null and "", which give 0. Otherwise Integer.parseInt runs on
     * the code, so "3" gives 3, while a non-numeric code such as "A1" throws
     * NumberFormatException, which this method does not catch. Whitespace also fails, since " 3"
     * is not empty but does not parse.
     */
    public int getEventStatusInt() {
        return TextUtils.isEmpty(statusCode) ? 0 : Integer.parseInt(getStatusCode());
    }

    public String getEventTimeLimit() {
        return eventTimeLimit==null?"":eventTimeLimit;
    }

    public String getEventTitle() {
        return eventTitle==null?"":eventTitle;
    }

    public String getEventVideoPath() {
        return eventVideoPath==null?"":eventVideoPath;
    }

    public String getExecId() {
        return execId==null?"":execId;
    }

    public String getFlowId() {
        return flowId==null?"":flowId;
    }

    public String getGridId() {
        return gridId==null?"":gridId;
    }

    public String getGridName() {
        return gridName==null?"":gridName;
    }

    public String getInstanceId() {
        return instanceId==null?"":instanceId;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOperId() {
        return operId==null?"":operId;
    }

    public String getReportPersonName() {
        return reportPersonName==null?"":reportPersonName;
    }

    /**
     * Unlike the other String getters, reportPersonPhone and requiredCompletionTime are returned
     * raw, so these may be null.
     */
    public String getReportPersonPhone() {
        return reportPersonPhone;
    }

    public String getRequiredCompletionTime() {
        return requiredCompletionTime;
    }

    public String getSourceName() {
        return sourceName==null?"":sourceName;
    }

    /**
     * stationData is declared near the end of the class, not with the other fields; its getter and
     * setter pass it through unchanged.
     */
    public StationData getStationData() {
        return stationData;
    }

    public String getStatusCode() {
        return statusCode==null?"":statusCode;
    }

    public void setBaGridUser(BaGridUser baGridUser) {
        this.baGridUser = baGridUser;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus==null?"":checkStatus;
    }

    public void setCustomStatus(FlNodeCustomStatus customStatus) {
        this.customStatus = customStatus;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId==null?"":deptId;
    }

    public void setEventAudioPath(String eventAudioPath) {
        this.eventAudioPath = eventAudioPath==null?"":eventAudioPath;
    }

    public void setEventCauses(String eventCauses) {
        this.eventCauses = eventCauses==null?"":eventCauses;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc==null?"":eventDesc;
    }

    public void setEventEndTime(String eventEndTime) {
        this.eventEndTime = eventEndTime==null?"":eventEndTime;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId==null?"":eventId;
    }

    public void setEventImgPath(String eventImgPath) {
        this.eventImgPath = eventImgPath==null?"":eventImgPath;
    }

    public void setEventLevel(int eventLevel) {
        this.eventLevel = eventLevel;
    }

    public void setEventOccurrenceAddress(String eventOccurrenceAddress) {
        this.eventOccurrenceAddress = eventOccurrenceAddress==null?"":eventOccurrenceAddress;
    }

    public void setEventOccurrenceTime(String eventOccurrenceTime) {
        this.eventOccurrenceTime = eventOccurrenceTime==null?"":eventOccurrenceTime;
    }

    public void setEventRemark(String eventRemark) {
        this.eventRemark = eventRemark==null?"":eventRemark;
    }

    /**
     * Accepts null, which leaves eventScope unset.
     */
    public void setEventScope(Double eventScope) {
        this.eventScope = eventScope;
    }

    public void setEventStartTime(String eventStartTime) {
        this.eventStartTime = eventStartTime==null?"":eventStartTime;
    }

    public void setEventTimeLimit(String eventTimeLimit) {
        this.eventTimeLimit = eventTimeLimit==null?"":eventTimeLimit;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle==null?"":eventTitle;
    }

    public void setEventVideoPath(String eventVideoPath) {
        this.eventVideoPath = eventVideoPath==null?"":eventVideoPath;
    }

    public void setExecId(String execId) {
        this.execId = execId==null?"":execId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId==null?"":flowId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId==null?"":gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName==null?"":gridName;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId==null?"":instanceId;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOperId(String operId) {
        this.operId = operId==null?"":operId;
    }

    public void setReportPersonName(String reportPersonName) {
        this.reportPersonName = reportPersonName==null?"":reportPersonName;
    }

    /**
     * Stores the phone as given, null included, unlike the reporter name setter above it, which
     * stores "" for null.
     */
    public void setReportPersonPhone(String reportPersonPhone) {
        this.reportPersonPhone = reportPersonPhone;
    }

    public void setRequiredCompletionTime(String requiredCompletionTime) {
        this.requiredCompletionTime = requiredCompletionTime;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName==null?"":sourceName;
    }

    public void setStationData(StationData stationData) {
        this.stationData = stationData;
    }

    /**
     * A null status code is stored as "", which getEventStatusInt then maps to 0, the same as an
     * unset field.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode==null?"":statusCode;
    }

    /**
     * As an object field, stationData is null until set, and any StationData stored here must
     * itself be serializable for a TaskInfo holding it to serialize.
     */
    public StationData stationData;

    /**
     * The fixed serialVersionUID keeps serialized TaskInfo data readable after compatible field
     * changes.
     */
    public static final long serialVersionUID = -5549808236821447136L;

}
