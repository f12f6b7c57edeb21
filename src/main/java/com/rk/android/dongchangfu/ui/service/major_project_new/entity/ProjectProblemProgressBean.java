/*
 * Holds one verify entry as seven String fields, with the same null-to-"" rule in every getter and
 * setter. Its fields and accessors match ProjectLeadInstructionsBean.VlistBean name for name, but
 * the two types are unrelated, so turning one into the other means copying each field across.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

/**
 * <p>
 * Description : 问题流程实体类
 */
public class ProjectProblemProgressBean implements Serializable
{
    /**
     * Pins the serialized form; changing it makes previously serialized entries fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -317379753541388126L;

    public String id;
    public String pid;
    public String verifyMsg;
    /**
     * Spelled verifyState, unlike the verifyStatus field of ProjectProblemBean.
     */
    public String verifyState;
    public String verifyTime;
    public String verifyUserId;
    public String verifyUserName;

    public String getId() {
        // A null id is returned as "", so test for "" to detect a missing value.
        return id == null ? "" : id;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public String getVerifyMsg() {
        return verifyMsg == null ? "" : verifyMsg;
    }

    public String getVerifyState() {
        return verifyState == null ? "" : verifyState;
    }

    public String getVerifyTime() {
        return verifyTime == null ? "" : verifyTime;
    }

    public String getVerifyUserId() {
        return verifyUserId == null ? "" : verifyUserId;
    }

    public String getVerifyUserName() {
        return verifyUserName == null ? "" : verifyUserName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setPid(String pid) {
        this.pid = pid == null ? "" : pid;
    }

    public void setVerifyMsg(String verifyMsg) {
        this.verifyMsg = verifyMsg == null ? "" : verifyMsg;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState == null ? "" : verifyState;
    }

    public void setVerifyTime(String verifyTime) {
        this.verifyTime = verifyTime == null ? "" : verifyTime;
    }

    public void setVerifyUserId(String verifyUserId) {
        this.verifyUserId = verifyUserId == null ? "" : verifyUserId;
    }

    public void setVerifyUserName(String verifyUserName) {
        // Stores "" for null, so the field is non-null after the call unless it is later assigned
        // directly.
        this.verifyUserName = verifyUserName == null ? "" : verifyUserName;
    }
}
