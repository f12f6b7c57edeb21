/*
 * Holds one grid area's descriptive and location data as plain public String fields. Each field
 * also has a getter and setter pair that reads or writes it directly, with no checks or
 * conversion. Nothing is parsed, so coordinate and level values stay as text and may be null.
 * Event keeps an instance of this class in its address field.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a member changes that value, and instances serialized before the
 * change can then no longer be read.
 */
public class Address implements Serializable {

    public String gridParent;
    public String gridDesc;
    /**
     * Kept as text. Any code that needs numbers must parse this itself and handle null or
     * malformed values.
     */
    public String wgs84Points;
    public String immediateLeader;
    public String gridLevel;
    public String wgs84Long;
    public String wgs84Lat;
    public String baiduPoints;
    public String leader;
    public String gridName;
    public String code;
    public String dutySubject;
    public String baiduLevel;
    public String baiduLong;
    /**
     * Spelled with a lower-case lat, unlike wgs84Lat. Its getter and setter keep that spelling, so
     * the bean property is baidulat.
     */
    public String baidulat;
    public String wgs84Level;

    public String getBaiduLevel() {
        return baiduLevel;
    }

    public String getBaiduLong() {
        return baiduLong;
    }

    public String getBaiduPoints() {
        return baiduPoints;
    }

    public String getBaidulat() {
        return baidulat;
    }

    public String getCode() {
        return code;
    }

    public String getDutySubject() {
        return dutySubject;
    }

    public String getGridDesc() {
        return gridDesc;
    }

    public String getGridLevel() {
        return gridLevel;
    }

    public String getGridName() {
        return gridName;
    }

    public String getGridParent() {
        return gridParent;
    }

    public String getImmediateLeader() {
        return immediateLeader;
    }

    public String getLeader() {
        return leader;
    }

    public String getWgs84Lat() {
        return wgs84Lat;
    }

    public String getWgs84Level() {
        return wgs84Level;
    }

    public String getWgs84Long() {
        return wgs84Long;
    }

    public String getWgs84Points() {
        return wgs84Points;
    }

    /**
     * Setters store null and empty strings unchanged.
     */
    public void setBaiduLevel(String baiduLevel) {
        this.baiduLevel = baiduLevel;
    }

    public void setBaiduLong(String baiduLong) {
        this.baiduLong = baiduLong;
    }

    public void setBaiduPoints(String baiduPoints) {
        this.baiduPoints = baiduPoints;
    }

    public void setBaidulat(String baidulat) {
        this.baidulat = baidulat;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDutySubject(String dutySubject) {
        this.dutySubject = dutySubject;
    }

    public void setGridDesc(String gridDesc) {
        this.gridDesc = gridDesc;
    }

    public void setGridLevel(String gridLevel) {
        this.gridLevel = gridLevel;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setGridParent(String gridParent) {
        this.gridParent = gridParent;
    }

    public void setImmediateLeader(String immediateLeader) {
        this.immediateLeader = immediateLeader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setWgs84Lat(String wgs84Lat) {
        this.wgs84Lat = wgs84Lat;
    }

    public void setWgs84Level(String wgs84Level) {
        this.wgs84Level = wgs84Level;
    }

    public void setWgs84Long(String wgs84Long) {
        this.wgs84Long = wgs84Long;
    }

    public void setWgs84Points(String wgs84Points) {
        this.wgs84Points = wgs84Points;
    }
}
