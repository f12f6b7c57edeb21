/*
 * Holds one hourly reading of a signal at a station: time, signal code and name, value, unit,
 * parameter code, two flags, a level and three identifiers. All of them are strings with plain
 * getters and setters. Nothing is parsed or checked, so any numeric use of signalValue or
 * signalLevel is left to callers.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * 小时数据
 *
 */
public class HourData implements Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing fields makes instances serialized earlier unreadable.
     */
    public String dataTime;
    public String signalCode;
    public String signalName;
    /**
     * The value stays text; an empty or non-numeric string is stored as is.
     */
    public String signalValue;
    public String stationCode;
    public String stationName;
    public String unit;
    public String paramCode;
    public String flag;
    public String flag2;
    /**
     * oid, warnOid and eventOid are independent; no method fills one from another.
     */
    public String oid;
    public String warnOid;
    public String eventOid;
    public String signalLevel;

    /**
     * Accessors are not in field order; each getter returns its field unchanged, null included.
     */
    public String getEventOid() {
        return eventOid;
    }

    public void setEventOid(String eventOid) {
        this.eventOid = eventOid;
    }

    public String getFlag2() {
        return flag2;
    }

    public void setFlag2(String flag2) {
        this.flag2 = flag2;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getSignalCode() {
        return signalCode;
    }

    public void setSignalCode(String signalCode) {
        this.signalCode = signalCode;
    }

    public String getSignalName() {
        return signalName;
    }

    public void setSignalName(String signalName) {
        this.signalName = signalName;
    }

    public String getSignalValue() {
        return signalValue;
    }

    public void setSignalValue(String signalValue) {
        this.signalValue = signalValue;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getOid() {
        return oid;
    }

    public String getWarnOid() {
        return warnOid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setWarnOid(String warnOid) {
        this.warnOid = warnOid;
    }

    public String getSignalLevel() {
        return signalLevel;
    }

    public void setSignalLevel(String signalLevel) {
        this.signalLevel = signalLevel;
    }
}
