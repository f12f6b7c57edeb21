/*
 * A flat serializable record of seven string fields tied to a task, with one getter and setter per
 * field. Every getter returns an empty string in place of null, so display code can use the values
 * directly, while setters store null as given.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class CuiOrDu implements Serializable {
    public static final long serialVersionUID = 8366553167007018066L;

    /**
     * endTime and recordTime are raw strings; nothing here parses them or checks their format, so
     * any date comparison is up to the caller.
     */
    public String endTime;
    public String id;
    public String recordTime;
    public String suggest;
    public String taskId;
    public String userId;
    public String userName;

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordTime() {
        return recordTime == null ? "" : recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getSuggest() {
        return suggest == null ? "" : suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
