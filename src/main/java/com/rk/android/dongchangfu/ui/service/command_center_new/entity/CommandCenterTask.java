/*
 * Carries one command center task as a plain Serializable bean. It holds five yes/no markers
 * (read, urged, appointed, supervised, rebutted), identity and title, type and state, map
 * coordinates, system and area codes with names, timestamps, request URL and method, and
 * ownership. It has no validation or conversion: every getter returns its field as stored, and
 * every setter overwrites it. Apart from the five markers and the two coordinates, every field is
 * a String that stays null until it is set.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.entity;

import java.io.Serializable;

public class CommandCenterTask implements Serializable {
    /**
     * A newly built task starts with all five markers as the string "0", not a boolean. Compare
     * them with equals, never with ==.
     */
    public String isRead = "0";  // 阅读情况
    public String isUrge = "0"; // 是否是催办的任务
    public String isAppoint = "0"; // 是否是指派的任务
    public String isSuperivise = "0"; // 是否是督办的任务
    public String isRebut = "0"; // 是否是驳回的任务
    public String taskId; // 任务id
    public String taskName; // 任务标题
    public String taskType; //任务类型
    public String taskState; // 待办状态
    /**
     * Both coordinates are boxed Double and may be null. Unboxing one into a primitive double
     * before a null check throws NullPointerException.
     */
    public Double taskXaxes; // X轴
    public Double taskYaxes; // Y轴
    /**
     * Each system and area code is paired with a display name in a separate field, and nothing
     * here keeps the two in step.
     */
    public String taskSystemcode; // 系统code
    public String taskSystemname; // 系统name
    public String taskAreaid; // 区域id
    public String taskAreaname; // 区域name
    /**
     * Times are kept as raw strings and never parsed here, so their format is whatever the
     * producer supplies.
     */
    public String taskCreatetime;
    public String taskUpdatetime;
    public String taskUrl;
    public String taskMethod;
    public String taskTime;
    public String taskWorkstate;
    // 上传附件关联的ID
    public String uploadTaskid;
    // 办结方式
    public String taskEndtype;
    /**
     * Pairs with superiviseEndtime below. Both are separate from the isSuperivise marker, and
     * nothing here keeps them consistent with it.
     */
    public String superiviseType;  // 督办类型
    public String superiviseEndtime;
    // 催办完成期限
    public String urgeEndtime;
    // 所属人
    public String taskUserid;
    /**
     * Display name paired with taskUserid above, and set independently of it.
     */
    public String taskUsername;

    /**
     * Until they are set, the five marker getters return "0" and the other getters return null.
     */
    public String getIsAppoint() {
        return isAppoint;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getIsRebut() {
        return isRebut;
    }

    public String getIsSuperivise() {
        return isSuperivise;
    }

    public String getIsUrge() {
        return isUrge;
    }

    public String getSuperiviseEndtime() {
        return superiviseEndtime;
    }

    public String getSuperiviseType() {
        return superiviseType;
    }

    public String getTaskAreaid() {
        return taskAreaid;
    }

    public String getTaskAreaname() {
        return taskAreaname;
    }

    public String getTaskCreatetime() {
        return taskCreatetime;
    }

    public String getTaskEndtype() {
        return taskEndtype;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskMethod() {
        return taskMethod;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getTaskSystemcode() {
        return taskSystemcode;
    }

    public String getTaskSystemname() {
        return taskSystemname;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskUpdatetime() {
        return taskUpdatetime;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public String getTaskUserid() {
        return taskUserid;
    }

    public String getTaskUsername() {
        return taskUsername;
    }

    public String getTaskWorkstate() {
        return taskWorkstate;
    }

    public Double getTaskXaxes() {
        return taskXaxes;
    }

    public Double getTaskYaxes() {
        return taskYaxes;
    }

    public String getUploadTaskid() {
        return uploadTaskid;
    }

    public String getUrgeEndtime() {
        return urgeEndtime;
    }

    /**
     * The marker setters take parameters without the "is" prefix but write the prefixed fields.
     * Passing null replaces the "0" default with null.
     */
    public void setIsAppoint(String appoint) {
        isAppoint = appoint;
    }

    public void setIsRead(String read) {
        isRead = read;
    }

    public void setIsRebut(String rebut) {
        isRebut = rebut;
    }

    public void setIsSuperivise(String superivise) {
        isSuperivise = superivise;
    }

    public void setIsUrge(String urge) {
        isUrge = urge;
    }

    public void setSuperiviseEndtime(String superiviseEndtime) {
        this.superiviseEndtime = superiviseEndtime;
    }

    public void setSuperiviseType(String superiviseType) {
        this.superiviseType = superiviseType;
    }

    public void setTaskAreaid(String taskAreaid) {
        this.taskAreaid = taskAreaid;
    }

    public void setTaskAreaname(String taskAreaname) {
        this.taskAreaname = taskAreaname;
    }

    public void setTaskCreatetime(String taskCreatetime) {
        this.taskCreatetime = taskCreatetime;
    }

    public void setTaskEndtype(String taskEndtype) {
        this.taskEndtype = taskEndtype;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskMethod(String taskMethod) {
        this.taskMethod = taskMethod;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setTaskSystemcode(String taskSystemcode) {
        this.taskSystemcode = taskSystemcode;
    }

    public void setTaskSystemname(String taskSystemname) {
        this.taskSystemname = taskSystemname;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTaskUpdatetime(String taskUpdatetime) {
        this.taskUpdatetime = taskUpdatetime;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public void setTaskUserid(String taskUserid) {
        this.taskUserid = taskUserid;
    }

    public void setTaskUsername(String taskUsername) {
        this.taskUsername = taskUsername;
    }

    public void setTaskWorkstate(String taskWorkstate) {
        this.taskWorkstate = taskWorkstate;
    }

    /**
     * Accepts null, which clears the coordinate.
     */
    public void setTaskXaxes(Double taskXaxes) {
        this.taskXaxes = taskXaxes;
    }

    public void setTaskYaxes(Double taskYaxes) {
        this.taskYaxes = taskYaxes;
    }

    public void setUploadTaskid(String uploadTaskid) {
        this.uploadTaskid = uploadTaskid;
    }

    public void setUrgeEndtime(String urgeEndtime) {
        this.urgeEndtime = urgeEndtime;
    }
}
