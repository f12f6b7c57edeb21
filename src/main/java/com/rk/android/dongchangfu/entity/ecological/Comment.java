/*
 * Stores one comment's order, text, author and insert time. CommentsComparator sorts instances by
 * commentOrder.
 */
package com.rk.android.dongchangfu.entity.ecological;

import com.rk.android.dongchangfu.entity.User;

import java.io.Serializable;

public class Comment implements Serializable {
    public Integer commentOrder;

    public String commentContent;

    public User user;

    public long insertTime;


    public String getCommentContent() {
        return commentContent;
    }

    public Integer getCommentOrder() {
        return commentOrder;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public User getUser() {
        // Never returns null. A missing user yields a fresh empty User on each call, and that User
        // is not stored back, so changes made to it are lost.
        return user==null? new User():user;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCommentOrder(Integer commentOrder) {
        this.commentOrder = commentOrder;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
