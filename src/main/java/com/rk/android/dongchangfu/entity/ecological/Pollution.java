/*
 * Holds one pollution complaint or report: where it is (address, grid, map site), what was seen
 * (name, description, image path, kind, type, level, legal situation), who reported it and when,
 * its processing status, and a distance used for sorting. PollutionComparator and
 * PollutionReverseComparator order lists of these by that distance. Each instance field has a
 * getter and setter that pass values through untouched. No serialVersionUID is declared, so Java
 * computes one from the class structure, and changing fields makes earlier serialized copies
 * unreadable.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

/**
 * 投诉举报信息
 */
public class Pollution implements Serializable {
    public String pollutionAddr;//污染地址
    /**
     * Serializing a Pollution also serializes this object, baMapSite and dicPollutionKind, so
     * whenever they are non-null their classes must be Serializable or writing fails with
     * NotSerializableException.
     */
    public BaGrid baGrid;//ba_grid实体类
    public String pollutionPath;//污染图片路径
    public String pollutionDesc;//污染描述
    public String pollutionPhone;//上报手机号
    public String pollutionId;//污染上报ID
    /**
     * Kept as text with no parsing here; any ordering or formatting by time is left to callers.
     */
    public String reportTime;//上报时间
    public String pollutionName;//污染名称
    public String reportPer;//上报人
    public String pollutionLevel;//污染级别：见“字典表”
    public String pollutionSort;//投诉/家园建设：见“字典表”
    /**
     * Status code and its display name are separate fields; neither setter updates the other, so
     * whoever fills one must fill both.
     */
    public String pollutionStatus;//污染状态
    public String pollutionStatusName;//污染状态名称
    /**
     * Both this and pollutionType carry the pollution type, one as an object and one as a string;
     * nothing here keeps them consistent.
     */
    public DicPollutionKind dicPollutionKind;//污染类型：见“字典表”
    public String pollutionType;//污染类型
    public String pollutionLegal;//违法情况
    public TaskLocation baMapSite;//baMapSite实体类
    /**
     * Kept as text but parsed with Float.parseFloat by PollutionComparator and
     * PollutionReverseComparator, so it must be numeric. A null or non-numeric value makes their compare
     * return 0.
     */
    public String distance;//距离

    public BaGrid getBaGrid() {
        return baGrid;
    }

    public TaskLocation getBaMapSite() {
        return baMapSite;
    }

    public DicPollutionKind getDicPollutionKind() {
        return dicPollutionKind;
    }

    public String getDistance() {
        return distance;
    }

    public String getPollutionAddr() {
        return pollutionAddr;
    }

    public String getPollutionDesc() {
        return pollutionDesc;
    }

    public String getPollutionId() {
        return pollutionId;
    }

    public String getPollutionLegal() {
        return pollutionLegal;
    }

    public String getPollutionLevel() {
        return pollutionLevel;
    }

    public String getPollutionName() {
        return pollutionName;
    }

    public String getPollutionPath() {
        return pollutionPath;
    }

    public String getPollutionPhone() {
        return pollutionPhone;
    }

    public String getPollutionSort() {
        return pollutionSort;
    }

    public String getPollutionStatus() {
        return pollutionStatus;
    }

    public String getPollutionStatusName() {
        return pollutionStatusName;
    }

    public String getPollutionType() {
        return pollutionType;
    }

    public String getReportPer() {
        return reportPer;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setBaGrid(BaGrid baGrid) {
        this.baGrid = baGrid;
    }

    public void setBaMapSite(TaskLocation baMapSite) {
        this.baMapSite = baMapSite;
    }

    public void setDicPollutionKind(DicPollutionKind dicPollutionKind) {
        this.dicPollutionKind = dicPollutionKind;
    }

    /**
     * Accepts any text; a non-numeric value only shows up when the comparators try to parse it at
     * sort time.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPollutionAddr(String pollutionAddr) {
        this.pollutionAddr = pollutionAddr;
    }

    public void setPollutionDesc(String pollutionDesc) {
        this.pollutionDesc = pollutionDesc;
    }

    public void setPollutionId(String pollutionId) {
        this.pollutionId = pollutionId;
    }

    public void setPollutionLegal(String pollutionLegal) {
        this.pollutionLegal = pollutionLegal;
    }

    public void setPollutionLevel(String pollutionLevel) {
        this.pollutionLevel = pollutionLevel;
    }

    public void setPollutionName(String pollutionName) {
        this.pollutionName = pollutionName;
    }

    public void setPollutionPath(String pollutionPath) {
        this.pollutionPath = pollutionPath;
    }

    public void setPollutionPhone(String pollutionPhone) {
        this.pollutionPhone = pollutionPhone;
    }

    public void setPollutionSort(String pollutionSort) {
        this.pollutionSort = pollutionSort;
    }

    public void setPollutionStatus(String pollutionStatus) {
        this.pollutionStatus = pollutionStatus;
    }

    public void setPollutionStatusName(String pollutionStatusName) {
        this.pollutionStatusName = pollutionStatusName;
    }

    public void setPollutionType(String pollutionType) {
        this.pollutionType = pollutionType;
    }

    public void setReportPer(String reportPer) {
        this.reportPer = reportPer;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
}
