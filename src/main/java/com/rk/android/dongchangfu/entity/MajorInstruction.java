/*
 * Holds one instruction under a project: its text and time, the feedback and reply parties with
 * their ids, and the reply's time and text. Setters and getters both turn null into "", so a field
 * set through a setter is never null, while one never set, or assigned null through its public
 * field, still reads as "". No serialVersionUID is declared, so changing the fields changes the
 * computed id and breaks reading older serialized objects.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 封装重大督办清单中的项目下的指示
 */

public class MajorInstruction implements Serializable {
    public String id; // 指示ID
    public String content; // 指示内容
    public String time; // 指示时间
    /**
     * Links this instruction to its project by id only; no project object is held.
     */
    public String projectId; // 指示所属项目ID
    public String feedbackUser; // 指示反馈单位
    public String feedbackUserId; // 指示反馈单位ID
    public String replyUser; // 指示回复单位
    public String replyUserId; // 指示回复单位ID
    /**
     * The reply fields are set independently of the feedback fields, so they may be filled or
     * empty in any combination.
     */
    public String replyTime; // 指示回复时间
    public String replyContent; // 指示回复内容

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getFeedbackUser() {
        return feedbackUser == null ? "" : feedbackUser;
    }

    public String getFeedbackUserId() {
        return feedbackUserId == null ? "" : feedbackUserId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getProjectId() {
        return projectId == null ? "" : projectId;
    }

    public String getReplyContent() {
        return replyContent == null ? "" : replyContent;
    }

    public String getReplyTime() {
        return replyTime == null ? "" : replyTime;
    }

    public String getReplyUser() {
        return replyUser == null ? "" : replyUser;
    }

    public String getReplyUserId() {
        return replyUserId == null ? "" : replyUserId;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    /**
     * Normalizing on write as well as on read means setContent(null) stores "" in the field
     * itself, so code that reads the public field directly also sees no null in that case.
     */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    public void setFeedbackUser(String feedbackUser) {
        this.feedbackUser = feedbackUser == null ? "" : feedbackUser;
    }

    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId == null ? "" : feedbackUserId;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId == null ? "" : projectId;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent == null ? "" : replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime == null ? "" : replyTime;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser == null ? "" : replyUser;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId == null ? "" : replyUserId;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }
}
