/*
 * Holds one ranking row: a type name and three boxed integers for a total, a "has" count and a
 * percentage. Nothing here derives the percentage from the counts.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 * 事件统计 排行数据
 */
public class StatisticsRankBean implements Serializable {

    public static final long serialVersionUID = -7627771248859245688L;

    public Integer hasCount;
    public Integer percentage;
    public Integer sumCount;
    public String typeName;

    /**
     * Like the other Integer getters in this class, returns null rather than zero when the value
     * is unset, so callers must check before unboxing.
     */
    public Integer getHasCount() {
        return hasCount;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public Integer getSumCount() {
        return sumCount;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setHasCount(Integer hasCount) {
        this.hasCount = hasCount;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public void setSumCount(Integer sumCount) {
        this.sumCount = sumCount;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName == null ? "" : typeName;
    }
}
