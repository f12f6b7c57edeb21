/*
 * Holds one record tied to a station and a signal: the signal value and flag, a login name, title
 * and description text, occurrence, insert and report times, an event id, report and validity
 * markers, a grid id and a position. Every field is a String with a plain getter and setter. No
 * method converts, validates or defaults anything.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class Mingxi implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; any field
     * change alters it and breaks reading instances serialized before.
     */
    public String oid;
    public String stationCode;
    public String stationName;
    public String signalName;
    public String signalCode;
    /**
     * The signal value stays text, so any numeric use needs parsing and handling of empty or
     * non-numeric input by the caller.
     */
    public String signalValue;
    public String flag;
    public String loginName;
    public String title;
    public String recordDesc;
    public String occurrenceTime;
    public String eventId;
    /**
     * isReport and isValid are strings, not booleans, so checks on them must compare text and
     * allow for null.
     */
    public String isReport;
    public String isValid;
    public String insertTime;
    public String gridId;
    /**
     * Latitude and longitude stay as text; callers must parse them and handle empty or non-numeric
     * values themselves.
     */
    public String latitude;
    public String longitude;
    public String reportTime;

    /**
     * Accessors for flag and reportTime come first, out of field order; each getter returns its
     * field unchanged, null included.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getSignalName() {
        return signalName;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public String getSignalCode() {
        return signalCode;
    }

    public void setSignalCode(String signalCode) {
        this.signalCode = signalCode;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Setters store input as given; nothing checks that times or coordinates are well formed.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
