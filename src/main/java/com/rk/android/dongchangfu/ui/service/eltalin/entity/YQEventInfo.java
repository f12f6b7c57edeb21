package com.rk.android.dongchangfu.ui.service.eltalin.entity;

import java.io.Serializable;

/**
 * 疫情事件（待办/已办流程）。
 */
public class YQEventInfo implements Serializable {

    //事件标题
    public String title;
    //流程实例id
    public String processInstId;
    //任务id
    public String taskId;
    //打开状态
    public int openState;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProcessInstId() {
        return processInstId;
    }

    public void setProcessInstId(String processInstId) {
        this.processInstId = processInstId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }
}
