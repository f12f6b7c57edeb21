/*
 * Carries the filters and paging for a task query, all as Strings. The getters replace null with
 * "", so unset filters can be sent as empty values; pageSize is the exception and falls back to
 * "10".
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 类说明: 获取指定任务的参数实体类
 */

public class GetTaskParam implements Serializable {

    /**
     * Fixed serialization id; changing it breaks deserialization of stored instances.
     */
    public static final long serialVersionUID = -6404518420000688200L;

    public String taskTitle;  // 标题查询参数，可选（可根据标题查询）
    public String senderUserid; // 我的督办中当前用户id
    public String suggType;    // 督办类型
    public String bz;  // 我的督办展示标识
    public String startTime; // 办理期限——开始时间
    public String endTime; // 办理期限——结束时间
    public String pageNo; // 页数
    public String pageSize; // 页大小，默认10

    public String getBz() {
        return bz == null ? "" : bz;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    /**
     * No default page number: an unset pageNo reads as "", so callers must set it themselves.
     */
    public String getPageNo() {
        return pageNo == null ? "" : pageNo;
    }

    /**
     * Only null gets the default: after setPageSize("") this returns "", not "10".
     */
    public String getPageSize() {
        return pageSize == null ? "10" : pageSize;
    }

    public String getSenderUserid() {
        return senderUserid == null ? "" : senderUserid;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getSuggType() {
        return suggType == null ? "" : suggType;
    }

    public String getTaskTitle() {
        return taskTitle == null ? "" : taskTitle;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSenderUserid(String senderUserid) {
        this.senderUserid = senderUserid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSuggType(String suggType) {
        this.suggType = suggType;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
