/*
 * Serializable holder for a room's numeric settings and two strings.
 */
package com.rk.android.dongchangfu.ui.service.major_project.bean;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    public int roomId;
    public int sdkAppId;
    public int timmout;
    public String userSig;
    public String taskId;

    public int getRoomId() {
        return roomId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    /**
     * Reads of taskId and userSig never return null. The setters store an empty string in place of
     * null, and because the fields are public and can still be written directly, the getters map
     * null to an empty string again. The int fields default to 0 and have no such handling.
     */
    public String getTaskId() {
        return this.taskId == null ? "" : this.taskId;
    }

    public int getTimmout() {
        return timmout;
    }

    public String getUserSig() {
        return this.userSig == null ? "" : this.userSig;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId == null ? "" : taskId;
    }

    public void setTimmout(int timmout) {
        this.timmout = timmout;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig == null ? "" : userSig;
    }
}
