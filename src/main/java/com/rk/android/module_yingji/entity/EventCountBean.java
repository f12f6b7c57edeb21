package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 * 事件数量：nowCount 本期，totalCount 累计
 */
public class EventCountBean implements Serializable {

    public int nowCount;
    public int totalCount;

    public int getNowCount() {
        return nowCount;
    }

    public void setNowCount(int nowCount) {
        this.nowCount = nowCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
