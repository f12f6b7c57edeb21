/*
 * Snapshot of inspection-event statistics: a total, nine per-status counters, a week-over-week
 * curve, a per-source curve, a type breakdown held in XjValue, two XunJianRank lists and two rate
 * strings. The counters start at 0 while totalEvent starts null, so after the no-argument
 * constructor only the total can be missing. The ten-argument constructor overwrites all ten with
 * whatever it is given, null included. Getters and setters pass values through unchanged, so a
 * null stored anywhere comes back as null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class XunJian implements Serializable {
    /**
     * Boxed Integer: unboxing it into an int throws NullPointerException while it is still null,
     * which is its state after the no-argument constructor.
     */
    public Integer totalEvent;//总事件数

    /**
     * The counters default to 0, so code that reads them without a server value gets zero rather
     * than null.
     */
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
     * Two-level map from an outer key to an inner map of key to count; it is null until set.
     */
    public Map<String, Map<String, Integer>> weekRingCurve;//近一周事件量环比
    public Map<String, Integer> eventCurve;//事件来源统计
    /**
     * The breakdown is kept as an XjValue, whose getters already turn missing values into "" or
     * the default "0".
     */
    public XjValue eventSourceSta;//问题类型占比

    /**
     * Both ranking lists share the XunJianRank type and are null until set, so callers must check
     * before iterating.
     */
    public List<XunJianRank> completeOrder;//按时完成榜
    public List<XunJianRank> sonGridNum;//网格上报数排名

    /**
     * Rates are kept as strings and returned without formatting or null replacement.
     */
    public String timelyRate;//按时完成率
    public String occurrenceRate;//发生率

    public Integer getTotalEvent() {
        return totalEvent;
    }

    public void setTotalEvent(Integer totalEvent) {
        this.totalEvent = totalEvent;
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


    public Map<String, Map<String, Integer>> getWeekRingCurve() {
        return weekRingCurve;
    }

    public void setWeekRingCurve(Map<String, Map<String, Integer>> weekRingCurve) {
        this.weekRingCurve = weekRingCurve;
    }

    public Map<String, Integer> getEventCurve() {
        return eventCurve;
    }

    public void setEventCurve(Map<String, Integer> eventCurve) {
        this.eventCurve = eventCurve;
    }

    public XjValue getEventSourceSta() {
        return eventSourceSta;
    }

    public void setEventSourceSta(XjValue eventSourceSta) {
        this.eventSourceSta = eventSourceSta;
    }

    public List<XunJianRank> getCompleteOrder() {
        return completeOrder;
    }

    public void setCompleteOrder(List<XunJianRank> completeOrder) {
        this.completeOrder = completeOrder;
    }

    public List<XunJianRank> getSonGridNum() {
        return sonGridNum;
    }

    public void setSonGridNum(List<XunJianRank> sonGridNum) {
        this.sonGridNum = sonGridNum;
    }

    public String getTimelyRate() {
        return timelyRate;
    }

    public void setTimelyRate(String timelyRate) {
        this.timelyRate = timelyRate;
    }

    public String getOccurrenceRate() {
        return occurrenceRate;
    }

    public void setOccurrenceRate(String occurrenceRate) {
        this.occurrenceRate = occurrenceRate;
    }

    /**
     * Assigns every counter, so passing null here replaces the 0 default with null.
     */
    public XunJian(Integer totalEvent, Integer toBeReport, Integer toBeDispatched, Integer toBeDell, Integer toBeVerification, Integer toBeAudit, Integer toBeClosed, Integer toBeSure, Integer toBeClaim, Integer hasBeenClosed) {
        this.totalEvent = totalEvent;
        this.toBeReport = toBeReport;
        this.toBeDispatched = toBeDispatched;
        this.toBeDell = toBeDell;
        this.toBeVerification = toBeVerification;
        this.toBeAudit = toBeAudit;
        this.toBeClosed = toBeClosed;
        this.toBeSure = toBeSure;
        this.toBeClaim = toBeClaim;
        this.hasBeenClosed = hasBeenClosed;
    }

    /**
     * Leaves every field at its declared default: totalEvent and all collections null, counters 0.
     */
    public XunJian() {

    }
}
