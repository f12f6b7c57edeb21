package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A notice of the notice list. Two notices are equal when their titles are, which lets a tapped
 * marquee line (its title only) find its notice in the list.
 */
public class Notice implements Serializable {
    public String id;
    public String title;
    public String content;
    public String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /** The content as plain text: HTML tags removed and &nbsp; turned into spaces. */
    public String getContentWithoutLabel() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Notice)) return false;
        Notice other = (Notice) o;
        return title == null ? other.title == null : title.equals(other.title);
    }

    @Override
    public int hashCode() {
        return title == null ? 0 : title.hashCode();
    }
}
