/*
 * Holds a message and a list of rows, each row pairing a task id and name with an appoint target
 * and time. The list is the top-level data field, not wrapped in a paging object.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class CommandCenterPaiFa implements Serializable {

    public static final long serialVersionUID = 1525502123888178623L;

    public String message;
    /**
     * Returned unchanged by getData, so it is null when unset.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Getters here return fields unchanged, null included, unlike the other entities in this
     * package that replace null with "".
     */
    public static class DataBean implements Serializable {

        /**
         * Separate stream version for rows; changing it stops rows written earlier from reading
         * back.
         */
        public static final long serialVersionUID = 5075413822018248761L;

        public String appointTarget;
        public String appointTime;
        public String taskId;
        public String taskName;

        public String getAppointTarget() {
            return appointTarget;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setAppointTarget(String appointTarget) {
            this.appointTarget = appointTarget;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
