/*
 * Wraps a response holding a message string and a list of DuBanBean records, each with seven
 * string fields (ids, times, remark, user id and name) linked by taskId. The outer getters return
 * fields as stored, so getData is null until setData fills it. Every DuBanBean getter replaces
 * null with an empty string, while its setters accept null.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class DuBan implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized copies readable across compatible changes;
     * altering it makes older copies fail to deserialize.
     */
    public static final long serialVersionUID = -8870137959141634668L;
    public String message;

    public List<DuBanBean> getData() {
        return data;
    }

    public void setData(List<DuBanBean> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; placement in the source has no effect on access or on
     * serialization.
     */
    public List<DuBanBean> data;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class: each bean holds a reference to its enclosing DuBan, must be created
     * as outer.new DuBanBean(), and drags that outer object along when serialized.
     */
    public class DuBanBean implements Serializable{
        public static final long serialVersionUID = -1074490737241657226L;

                /**
                 * All seven fields are public, so code reading them directly gets null where the
                 * getters would give "".
                 */
                public String superiviseEndtime;
                public String superiviseId;
                public String superiviseRemark;
                public String taskId;
                public String superiviseTime;
                public String superiviseUserid;
                public String superiviseUsername;

                /**
                 * A value later set to null reads back as "", so checks such as isEmpty() on these
                 * getters need no null guard.
                 */
                public String getSuperiviseEndtime() {
                    return superiviseEndtime == null? "":superiviseEndtime;
                }

                public void setSuperiviseEndtime(String superiviseEndtime) {
                    this.superiviseEndtime = superiviseEndtime;
                }

                public String getSuperiviseId() {
                    return superiviseId == null? "":superiviseId;
                }

                public void setSuperiviseId(String superiviseId) {
                    this.superiviseId = superiviseId;
                }

                public String getSuperiviseRemark() {
                    return superiviseRemark == null? "":superiviseRemark;
                }

                public void setSuperiviseRemark(String superiviseRemark) {
                    this.superiviseRemark = superiviseRemark;
                }

                public String getTaskId() {
                    return taskId == null? "":taskId;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public String getSuperiviseTime() {
                    return superiviseTime == null? "":superiviseTime;
                }

                public void setSuperiviseTime(String superiviseTime) {
                    this.superiviseTime = superiviseTime;
                }

                public String getSuperiviseUserid() {
                    return superiviseUserid == null? "":superiviseUserid;
                }

                public void setSuperiviseUserid(String superiviseUserid) {
                    this.superiviseUserid = superiviseUserid;
                }

                public String getSuperiviseUsername() {
                    return superiviseUsername == null? "":superiviseUsername;
                }

                public void setSuperiviseUsername(String superiviseUsername) {
                    this.superiviseUsername = superiviseUsername;
                }

    }
}
