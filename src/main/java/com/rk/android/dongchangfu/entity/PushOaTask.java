/*
 * Holds the identifiers of a pushed workflow task: its open state, process instance id, task
 * instance id and title. Each getter returns "" when its field is null, so an unset field reads as
 * empty rather than null; the class has no other logic.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * @Description: oa任务推送
 */

public class PushOaTask implements Serializable {
    public static final long serialVersionUID = 2559256282341929630L;

    /**
     * The fields are public, so code may assign them directly; the setters below also only assign,
     * with no checks.
     */
    public String openState;
    public String processInstId;
    public String taskInstId;
    public String titleName;

    public String getOpenState() {
        return openState == null ? "" : openState;
    }

    public String getProcessInstId() {
        return processInstId == null ? "" : processInstId;
    }

    public String getTaskInstId() {
        return taskInstId == null ? "" : taskInstId;
    }

    public String getTitleName() {
        return titleName == null ? "" : titleName;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public void setProcessInstId(String processInstId) {
        this.processInstId = processInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
