/*
 * Pairs a label with a float value as one chart point; a null name reads as an empty string, and
 * value is 0 until set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 实体:事项统计-图表
 */
public class EventStatisticsChart implements Serializable {
    public static final long serialVersionUID = 7578465472163924748L;

    public String name;//名称
    public float value;//数值

    public String getName() {
        return null == name ? "" : name;
    }

    public float getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = (null == name) ? "" : name;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
