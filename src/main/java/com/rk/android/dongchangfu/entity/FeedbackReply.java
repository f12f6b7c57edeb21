/*
 * Holds one reply to a consultation, tied to it by pid, with the poster, source, time and content.
 * Every getter turns null into an empty string except getUserName, and the setters store values
 * unchanged.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 实体:咨询回复
 */
public class FeedbackReply implements Serializable{
    public static final long serialVersionUID = 6581490146344476110L;

    public String oid;
    public String pid;//咨询id
    public String userId;
    public String userName;
    public String type;//发布来源
    public String time;//发布时间
    public String content;//内容

    public String getContent() {
        return null == content ? "" : content;
    }

    public String getOid() {
        return null == oid ? "" : oid;
    }

    public String getPid() {
        return null == pid ? "" : pid;
    }

    public String getTime() {
        return null == time ? "" : time;
    }

    public String getType() {
        return null == type ? "" : type;
    }

    public String getUserId() {
        return null == userId ? "" : userId;
    }

    /**
     * Uses TextUtils.isEmpty, so both a null and an empty name give the fixed label 管理员的回复:
     * instead of an empty string.
     */
    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "管理员的回复:" : userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
