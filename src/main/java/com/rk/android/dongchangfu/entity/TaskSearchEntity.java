package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * The search filter of the task lists: title and the start and end time; a getter gives "" for a value not set.
 */
public class TaskSearchEntity implements Serializable {
    public String title;
    public String starTtime;
    public String endTime;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStarTtime() {
        return starTtime == null ? "" : starTtime;
    }

    public void setStarTtime(String starTtime) {
        this.starTtime = starTtime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
