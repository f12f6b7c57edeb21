/*
 * Holds one record of creator, target and type strings together with a list of nested VlistBean
 * entries, each with its own verify fields. Every String getter and setter in both classes turns
 * null into the empty string, so reads through the accessors never yield a null String. The fields
 * are public, so a direct write skips the setter's check, but the getter still masks null on the
 * way out. The list follows a different rule: setVlist stores null as given, and getVlist then
 * returns a new empty ArrayList on each call. Both classes implement Serializable, so the outer
 * object serializes together with its nested entries.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description : 项目领导批示实体类
 */
public class ProjectLeadInstructionsBean implements Serializable
{
    /**
     * Pins the serialized form's version: if it changes, data serialized under the old value fails
     * to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -1339183867481144059L;

    public String createTime;
    public String createUserName;
    public String id;
    public String targetDate;
    public String targetName;
    public String type;
    /**
     * Can be null, either set directly or through setVlist; read it through getVlist to get an
     * empty list instead.
     */
    public List<VlistBean> vlist;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTargetDate() {
        return targetDate == null ? "" : targetDate;
    }

    public String getTargetName() {
        return targetName == null ? "" : targetName;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public List<VlistBean> getVlist() {
        // When vlist is null the new list is returned but not stored, so elements added to it are
        // lost; call setVlist with a list first if additions must stay.
        return vlist == null ? new ArrayList<ProjectLeadInstructionsBean.VlistBean>() : vlist;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName == null ? "" : createUserName;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate == null ? "" : targetDate;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName == null ? "" : targetName;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setVlist(List<VlistBean> vlist) {
        // Unlike the String setters, this one does no null substitution, so null stays in the
        // field and getVlist handles it on read.
        this.vlist = vlist;
    }

    /**
     * Element type of vlist, declared static so it needs no outer instance; it must stay
     * Serializable, because serializing the outer object writes each list element and throws
     * NotSerializableException for one that is not.
     */
    public static class VlistBean implements Serializable
    {
        /**
         * Versions the nested class on its own, apart from the outer class's value.
         */
        public static final long serialVersionUID = -5240977021261107217L;

        public String id;
        public String pid;
        public String verifyMsg;
        public String verifyState;
        public String verifyTime;
        public String verifyUserId;
        public String verifyUserName;

        public String getId() {
            // Same null-to-empty rule as the outer getters: a missing id reads as "", so an
            // emptiness check must test for "" and not for null.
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
            // Like every String setter here, this stores "" for null, so after the call the field
            // itself is non-null until something writes the public field directly.
            this.verifyUserName = verifyUserName == null ? "" : verifyUserName;
        }
    }
}
