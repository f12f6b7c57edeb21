package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * The search filter of the task lists: title and the start and end time.
 */
public class TaskSearchEntity implements Serializable {
    public String title;
    public String starTtime;
    public String endTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStarTtime() {
        return starTtime;
    }

    public void setStarTtime(String starTtime) {
        this.starTtime = starTtime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
