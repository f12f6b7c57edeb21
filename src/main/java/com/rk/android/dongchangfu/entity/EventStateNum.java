/*
 * Wraps a message and one DataBean, not a list, holding seven task counts kept as strings. getData
 * returns the bean as stored, so it is null until set, while each count getter in DataBean returns
 * "" for a missing value. Because counts are text, arithmetic across them, such as comparing the
 * complete count with the total, must parse each one and handle the empty string first.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class EventStateNum implements Serializable {

    public static final long serialVersionUID = 1138406698369062472L;
    public String message;
    /**
     * A single object, unlike the list in EventSourceNum; readers must null-check it before
     * calling the count getters.
     */
    public DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and serialized without an EventStateNum instance.
     */
    public static class DataBean implements Serializable {
        public static final long serialVersionUID = 7697801487263651489L;

        /**
         * Nothing here keeps the counts consistent with each other, for example taskCompleteCount
         * at or below taskCount.
         */
        public String taskAPPOINTCount;
        public String taskCompleteCount;
        public String taskCount;
        public String taskReadCount;
        public String taskSuperiviseCount;
        public String taskTobedoneCount;
        public String taskURGECount;

        public String getTaskAPPOINTCount() {
            // A field never set reads back as "", so Integer.parseInt(getTaskAPPOINTCount())
            // throws NumberFormatException rather than giving 0.
            return taskAPPOINTCount == null ? "" : taskAPPOINTCount;
        }

        public void setTaskAPPOINTCount(String taskAPPOINTCount) {
            this.taskAPPOINTCount = taskAPPOINTCount;
        }

        public String getTaskCompleteCount() {
            return taskCompleteCount == null ? "" : taskCompleteCount;
        }

        public void setTaskCompleteCount(String taskCompleteCount) {
            this.taskCompleteCount = taskCompleteCount;
        }

        public String getTaskCount() {
            return taskCount == null ? "" : taskCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public String getTaskReadCount() {
            return taskReadCount == null ? "" : taskReadCount;
        }

        public void setTaskReadCount(String taskReadCount) {
            this.taskReadCount = taskReadCount;
        }

        public String getTaskSuperiviseCount() {
            return taskSuperiviseCount == null ? "" : taskSuperiviseCount;
        }

        public void setTaskSuperiviseCount(String taskSuperiviseCount) {
            this.taskSuperiviseCount = taskSuperiviseCount;
        }

        public String getTaskTobedoneCount() {
            return taskTobedoneCount == null ? "" : taskTobedoneCount;
        }

        public void setTaskTobedoneCount(String taskTobedoneCount) {
            this.taskTobedoneCount = taskTobedoneCount;
        }

        public String getTaskURGECount() {
            return taskURGECount == null ? "" : taskURGECount;
        }

        public void setTaskURGECount(String taskURGECount) {
            this.taskURGECount = taskURGECount;
        }
    }


}
