/*
 * Holds one row of event statistics: a code and name, this year's total, last year's total for the
 * same period, a completed count and an average-time text. The String setters and getters both
 * turn null into an empty string. The int counts are returned exactly as stored and default to 0.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 实体:事项统计
 */
public class EventStatistics implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    public static final long serialVersionUID = -4292039656928108897L;

    public String code;//事项代码
    public String name;//事项名称
    public int totalCountCur;//本年事项总数
    public int totalCountPre;//上年同期事项总数
    public int completeCount;//办结件数
    /**
     * Kept as text, not a number, so no arithmetic is done on it here.
     */
    public String completeAv;//平均用时

    public String getCode() {
        return null == code ? "" : code;
    }

    public String getCompleteAv() {
        return null == completeAv ? "" : completeAv;
    }

    public int getCompleteCount() {
        return completeCount;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public int getTotalCountCur() {
        return totalCountCur;
    }

    public int getTotalCountPre() {
        return totalCountPre;
    }

    public void setCode(String code) {
        // The field is normalised on write as well as on read, because the public fields can still
        // be assigned null directly.
        this.code = (null == code) ? "" : code;
    }

    public void setCompleteAv(String completeAv) {
        this.completeAv = (null == completeAv) ? "" : completeAv;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setName(String name) {
        this.name = (null == name) ? "" : name;
    }

    public void setTotalCountCur(int totalCountCur) {
        this.totalCountCur = totalCountCur;
    }

    public void setTotalCountPre(int totalCountPre) {
        this.totalCountPre = totalCountPre;
    }
}
