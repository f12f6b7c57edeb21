/*
 * Holds a response made of a message string and a list of CuiBanBean records, each with seven
 * string fields tied to a task id. The outer getters return fields as stored, so getData is null
 * until setData fills it. Every CuiBanBean getter turns a null field into an empty string, while
 * its setters store whatever they are given, null included.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class CuiBan implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized copies still be read after compatible field
     * changes; changing it makes older copies fail with InvalidClassException.
     */
    public static final long serialVersionUID = -205041378268023294L;

    public String message;

    /**
     * May be null when never set; getData hands it back unchanged, so callers must check before
     * iterating.
     */
    public List<CuiBanBean> data;

    public List<CuiBanBean> getData() {
        return data;
    }

    public void setData(List<CuiBanBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing CuiBan, so
     * it is created as outer.new CuiBanBean(), and serializing one bean also writes that outer
     * CuiBan.
     */
    public class CuiBanBean implements Serializable{
        public static final long serialVersionUID = -3954748554012535674L;

            public String urgeEndtime;
            public String urgeId;
            public String urgeRemark;
            public String taskId;
            public String urgeTime;
            public String urgeUserid;
            public String urgeUsername;

            public String getTaskId() {
                return taskId == null? "":taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getUrgeEndtime() {
                return urgeEndtime == null? "":urgeEndtime;
            }

            public void setUrgeEndtime(String urgeEndtime) {
                this.urgeEndtime = urgeEndtime;
            }

            public String getUrgeId() {
                return urgeId == null? "":urgeId;
            }

            public void setUrgeId(String urgeId) {
                this.urgeId = urgeId;
            }

            public String getUrgeRemark() {
                return urgeRemark == null? "":urgeRemark;
            }

            public void setUrgeRemark(String urgeRemark) {
                this.urgeRemark = urgeRemark;
            }

            public String getUrgeTime() {
                return urgeTime == null? "":urgeTime;
            }

            public void setUrgeTime(String urgeTime) {
                this.urgeTime = urgeTime;
            }

            public String getUrgeUserid() {
                return urgeUserid == null? "":urgeUserid;
            }

            public void setUrgeUserid(String urgeUserid) {
                this.urgeUserid = urgeUserid;
            }

            public String getUrgeUsername() {
                return urgeUsername == null? "":urgeUsername;
            }

            public void setUrgeUsername(String urgeUsername) {
                this.urgeUsername = urgeUsername;
            }

    }
}
