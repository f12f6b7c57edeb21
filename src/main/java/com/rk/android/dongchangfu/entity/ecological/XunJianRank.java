/*
 * One row of an inspection ranking: rate and pollution-reduction values as strings, completion
 * rates as doubles, the same nine per-status counters as XunJian, and two grid descriptors,
 * gridInfo and baGrid. Only getTotalNum and getLastTotalNum replace a null or empty value, with
 * "0"; every other getter returns the raw field, so totalPollution1, complateNum and the like may
 * come back null. The counters start at 0 while totalEvent starts null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *  巡检排名数据
 *
 */
public class XunJianRank implements Serializable {
    public static final long serialVersionUID = 2041517399851948113L;
    /**
     * Read through getTotalNum, which yields "0" when this field is null or "", so callers can
     * display or parse it without a check.
     */
    public String totalNum; //上报率
    public String totalPollution1;//污染物削减量 CODCr 农业生产污染 两个东西不是固定的 可能有区别。
    public String totalPollution2;//污染物削减量：CODMn 非农业生产污染  两个东西不是固定的 可能有区别。
    public String emissionReduction;//氨氮

    /**
     * The same completion figure is carried twice, as complateNum text and as the complateRate
     * double; each has its own setter, so each must be filled separately.
     */
    public String complateNum;//完成率
    /**
     * Primitive double, so an unset value reads 0.0 rather than null.
     */
    public double complateRate;//完成率
    public double lastComplateRate;//	上期完成率
    public String lastComplateNum;//	上期完成率
    public String lastTotalNum;//上期上报率

    /**
     * Boxed and null until set, unlike the status counters below, which start at 0.
     */
    public Integer totalEvent;//总事件数

    public Integer toBeReport = 0;//待上报
    public Integer toBeDispatched = 0;//待派发
    public Integer toBeDell = 0;//待处理
    public Integer toBeVerification = 0;//待核实
    public Integer toBeAudit = 0;//待审核
    public Integer toBeClosed = 0;//待结案
    public Integer toBeSure = 0;//待甲方确认
    public Integer toBeClaim = 0;//待认领
    public Integer hasBeenClosed = 0;//已结案

    /**
     * gridInfo and baGrid use two separate classes with the same fields, so a value of one type
     * cannot be assigned to the other.
     */
    public XunJianRankInfo gridInfo;
    public XunJianRankInfoJp baGrid;

    public String getTotalPollution2() {
        return totalPollution2;
    }

    public void setTotalPollution2(String totalPollution2) {
        this.totalPollution2 = totalPollution2;
    }

    public Integer getToBeReport() {
        return toBeReport;
    }

    public void setToBeReport(Integer toBeReport) {
        this.toBeReport = toBeReport;
    }

    public Integer getToBeDispatched() {
        return toBeDispatched;
    }

    public void setToBeDispatched(Integer toBeDispatched) {
        this.toBeDispatched = toBeDispatched;
    }

    public Integer getToBeDell() {
        return toBeDell;
    }

    public void setToBeDell(Integer toBeDell) {
        this.toBeDell = toBeDell;
    }

    public Integer getToBeVerification() {
        return toBeVerification;
    }

    public void setToBeVerification(Integer toBeVerification) {
        this.toBeVerification = toBeVerification;
    }

    public Integer getToBeAudit() {
        return toBeAudit;
    }

    public void setToBeAudit(Integer toBeAudit) {
        this.toBeAudit = toBeAudit;
    }

    public Integer getToBeClosed() {
        return toBeClosed;
    }

    public void setToBeClosed(Integer toBeClosed) {
        this.toBeClosed = toBeClosed;
    }

    public Integer getToBeSure() {
        return toBeSure;
    }

    public void setToBeSure(Integer toBeSure) {
        this.toBeSure = toBeSure;
    }

    public Integer getToBeClaim() {
        return toBeClaim;
    }

    public void setToBeClaim(Integer toBeClaim) {
        this.toBeClaim = toBeClaim;
    }

    public Integer getHasBeenClosed() {
        return hasBeenClosed;
    }

    public void setHasBeenClosed(Integer hasBeenClosed) {
        this.hasBeenClosed = hasBeenClosed;
    }

    public Integer getTotalEvent() {
        return totalEvent;
    }

    public void setTotalEvent(Integer totalEvent) {
        this.totalEvent = totalEvent;
    }

    /**
     * Example: a totalNum of null or "" returns "0"; a totalNum of "85" returns "85".
     */
    public String getTotalNum() {
        return  TextUtils.isEmpty(totalNum) ? "0" : totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalPollution1() {
        return totalPollution1;
    }

    public void setTotalPollution1(String totalPollution1) {
        this.totalPollution1 = totalPollution1;
    }

    public String getEmissionReduction() {
        return emissionReduction;
    }

    public void setEmissionReduction(String emissionReduction) {
        this.emissionReduction = emissionReduction;
    }

    /**
     * Unlike getTotalNum, this returns complateNum unchanged, null included.
     */
    public String getComplateNum() {
        return complateNum;
    }
    public void setComplateNum(String complateNum) {
        this.complateNum = complateNum;
    }
    public String getLastComplateNum() {
        return lastComplateNum;
    }


    public void setLastComplateNum(String lastComplateNum) {
        this.lastComplateNum = lastComplateNum;
    }

    public double getComplateRate() {
        return complateRate;
    }

    public void setComplateRate(double complateRate) {
        this.complateRate = complateRate;
    }

    /**
     * Returns 0.0 when never set, which callers cannot tell apart from a real zero rate.
     */
    public double getLastComplateRate() {
        return lastComplateRate;
    }

    public void setLastComplateRate(double lastComplateRate) {
        this.lastComplateRate = lastComplateRate;
    }

    /**
     * Same fallback as getTotalNum, applied to the previous period's value.
     */
    public String getLastTotalNum() {
        return TextUtils.isEmpty(lastTotalNum) ? "0" : lastTotalNum;
    }

    public void setLastTotalNum(String lastTotalNum) {
        this.lastTotalNum = lastTotalNum;
    }

    public XunJianRankInfoJp getBaGrid() {
        return baGrid;
    }

    public void setBaGrid(XunJianRankInfoJp baGrid) {
        this.baGrid = baGrid;
    }

    public XunJianRankInfo getGridInfo() {
        return gridInfo;
    }

    public void setGridInfo(XunJianRankInfo gridInfo) {
        this.gridInfo = gridInfo;
    }

    /**
     * Static accessor for the serialization constant, so it returns the same value for every
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
