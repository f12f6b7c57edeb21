/*
 * Holds one assessment indicator with its period, responsible department, year-on-year increase
 * and current and previous ranks. Numbers are boxed so a missing value stays null, and the getters
 * for dept, remark, unit, increase and both ranks return "" instead of null, turning the numeric
 * ones into text while the setters still take numeric types. id, time, name and quarter are
 * returned as stored.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 考核指标
 */
public class Quota implements Serializable {
    public static final long serialVersionUID = -760175159497712879L;

    public Long id;
    public Long time;// 时间
    public String quarter;// 季度
    public String name;// 名称
    public String remark;// 备注
    public String unit;// 单位
    public String dept;// 责任部门
    public Double increase;// 同比增长
    public Integer sortNow;// 本期排名
    public Integer sortLast;// 去年同期排名

    public String getDept() {
        if (TextUtils.isEmpty(dept)) {
            return "";
        }
        return dept;
    }

    public Long getId() {
        return id;
    }

    public String getIncrease() {
        if (increase == null) {
            return "";
        }
        // Uses Java's Double text form: 5 gives "5.0", 0.125 gives "0.125", and 12345678.0 gives
        // "1.2345678E7", so no fixed decimal places or percent sign are added.
        return "" + increase;
    }

    public String getName() {
        return name;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getRemark() {
        if (TextUtils.isEmpty(remark)) {
            return "";
        }
        return remark;
    }

    public String getSortLast() {
        if (sortLast == null) {
            return "";
        }
        // Rank 3 becomes "3"; the null check matters because concatenating a null rank would
        // produce the text "null".
        return sortLast + "";
    }

    public String getSortNow() {
        if (sortNow == null) {
            return "";
        }
        return sortNow + "";
    }

    public Long getTime() {
        return time;
    }

    public String getUnit() {
        if (TextUtils.isEmpty(unit)) {
            return "";
        }
        return unit;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncrease(Double increase) {
        this.increase = increase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortLast(Integer sortLast) {
        this.sortLast = sortLast;
    }

    public void setSortNow(Integer sortNow) {
        this.sortNow = sortNow;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
