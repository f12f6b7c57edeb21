/*
 * Holds one chart entry: a name string and a boxed count.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 * 事件统计 图表数据
 */
public class StatisticsChartBean implements Serializable {

    public static final long serialVersionUID = -7143469714177738855L;

    public String checkName;
    public Integer sumCount;

    public String getCheckName() {
        return checkName == null ? "" : checkName;
    }

    /**
     * Returns the boxed value as stored, so it is null when unset, and unboxing it into an int
     * then throws.
     */
    public Integer getSumCount() {
        return sumCount;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName == null ? "" : checkName;
    }

    public void setSumCount(Integer sumCount) {
        this.sumCount = sumCount;
    }
}
