/*
 * Serializable set of fields describing a handling step for an event. It holds the title, grid and
 * department, next user and operator, status code, suggestion, replacement-grid flag and id,
 * image, video and audio paths, encPath, a required completion time and the workflow instance id.
 * Every String getter and setter except those of encPath maps null to an empty string. encPath and
 * requiredCompletionTime are stored and returned as given and can be null.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;

public class EventHandle implements Serializable {
    public static final long serialVersionUID = 7644411669455965508L;

    /**
     * Image, video and audio attachments are each held as one String, and nothing in this class
     * parses their contents.
     */
    public String audioPaths;
    public String deptId;
    public String encPath;
    public String eventTitle;
    public String gridId;
    public String imagePaths;
    public String nextUser;
    public String operDesc;//任务描述
    public String operId;//执行人Id
    public String replaceGridFlag;
    public String replaceGridId;
    /**
     * Boxed Long, so it stays null when unset, and callers must check before unboxing.
     */
    public Long requiredCompletionTime;//必要的完成时间
    public String statusCode;
    public String suggest;
    public String videoPaths;
    public String wfInstanceId;//流程实例id

    public String getAudioPaths() {
        return audioPaths == null ? "" : audioPaths;
    }

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    /**
     * Unlike the other String getters, this returns null when unset.
     */
    public String getEncPath() {
        return encPath;
    }

    public String getEventTitle() {
        return eventTitle == null ? "" : eventTitle;
    }

    public String getGridId() {
        return gridId == null ? "" : gridId;
    }

    public String getImagePaths() {
        return imagePaths == null ? "" : imagePaths;
    }

    public String getNextUser() {
        return nextUser == null ? "" : nextUser;
    }

    public String getOperDesc() {
        return operDesc == null ? "" : operDesc;
    }

    public String getOperId() {
        return operId == null ? "" : operId;
    }

    public String getReplaceGridFlag() {
        return replaceGridFlag == null ? "" : replaceGridFlag;
    }

    public String getReplaceGridId() {
        return replaceGridId == null ? "" : replaceGridId;
    }

    public Long getRequiredCompletionTime() {
        return requiredCompletionTime;
    }

    public String getStatusCode() {
        return statusCode == null ? "" : statusCode;
    }

    public String getSuggest() {
        return suggest == null ? "" : suggest;
    }

    public String getVideoPaths() {
        return videoPaths == null ? "" : videoPaths;
    }

    public String getWfInstanceId() {
        return wfInstanceId == null ? "" : wfInstanceId;
    }

    /**
     * Setters normalize null the same way as the getters, so a field set to null reads back as "".
     * A field never set also reads as "" through its getter, but the public field itself is still
     * null.
     */
    public void setAudioPaths(String audioPaths) {
        this.audioPaths = audioPaths == null ? "" : audioPaths;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId == null ? "" : deptId;
    }

    public void setEncPath(String encPath) {
        this.encPath = encPath;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle == null ? "" : eventTitle;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId == null ? "" : gridId;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths == null ? "" : imagePaths;
    }

    public void setNextUser(String nextUser) {
        this.nextUser = nextUser == null ? "" : nextUser;
    }

    public void setOperDesc(String operDesc) {
        this.operDesc = operDesc == null ? "" : operDesc;
    }

    public void setOperId(String operId) {
        this.operId = operId == null ? "" : operId;
    }

    public void setReplaceGridFlag(String replaceGridFlag) {
        this.replaceGridFlag = replaceGridFlag == null ? "" : replaceGridFlag;
    }

    public void setReplaceGridId(String replaceGridId) {
        this.replaceGridId = replaceGridId == null ? "" : replaceGridId;
    }

    public void setRequiredCompletionTime(Long requiredCompletionTime) {
        this.requiredCompletionTime = requiredCompletionTime;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode == null ? "" : statusCode;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest == null ? "" : suggest;
    }

    public void setVideoPaths(String videoPaths) {
        this.videoPaths = videoPaths == null ? "" : videoPaths;
    }

    public void setWfInstanceId(String wfInstanceId) {
        this.wfInstanceId = wfInstanceId == null ? "" : wfInstanceId;
    }
}
