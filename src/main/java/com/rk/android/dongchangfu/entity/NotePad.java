package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * A notepad entry of the current user: its text and when it was written.
 */
public class NotePad implements Serializable {
    public String id;
    public String content;
    public String createTime;
    public String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
