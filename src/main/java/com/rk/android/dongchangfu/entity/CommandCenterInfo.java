/*
 * Carries one task's id, title, time, two coordinates and two flags in serializable form; string
 * getters turn null into "", while setters store any value as given.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class CommandCenterInfo implements Serializable {

    public static final long serialVersionUID = 7694871881644915668L;

    public String taskId;
    public String title;
    public String time;
    /**
     * Primitive doubles default to 0.0 and cannot be null, unlike the boxed Double coordinates in
     * CommandCenter.ResultBean. Passing a null Double to these setters throws NullPointerException
     * on unboxing.
     */
    public double taskXaxes;
    public double taskYaxes;
    /**
     * Starts as "0", but after setIsUrge(null), getIsUrge returns "" instead.
     */
    public String isUrge = "0";
    public String isSuperivise = "0";


    public String getIsSuperivise() {
        return isSuperivise == null ? "" : isSuperivise;
    }

    public String getIsUrge() {
        return isUrge == null ? "" : isUrge;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public double getTaskXaxes() {
        return taskXaxes;
    }

    public double getTaskYaxes() {
        return taskYaxes;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setIsSuperivise(String isSuperivise) {
        this.isSuperivise = isSuperivise;
    }

    public void setIsUrge(String isUrge) {
        this.isUrge = isUrge;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskXaxes(double taskXaxes) {
        this.taskXaxes = taskXaxes;
    }

    public void setTaskYaxes(double taskYaxes) {
        this.taskYaxes = taskYaxes;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
