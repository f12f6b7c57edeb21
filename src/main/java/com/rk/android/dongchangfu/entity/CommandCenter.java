/*
 * Holds one paged response of task records as plain serializable objects. CommandCenter wraps a
 * message string and a DataBean. DataBean carries paging values plus a list of ResultBean rows,
 * and each ResultBean describes one task with its flags, times, area, owner and coordinates. Every
 * field is public and also has a getter and a setter, so values can be written directly or through
 * setters without any check. Nothing here validates, copies or computes; the only logic is in
 * ResultBean, whose string getters turn a null field into an empty string.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the nested DataBean and every ResultBean in its list. Each
 * must stay Serializable, and the list object itself must be serializable, or writing fails with
 * NotSerializableException.
 */
public class CommandCenter implements Serializable {

    /**
     * Fixed stream version. Changing it makes instances written earlier fail to read back with
     * InvalidClassException. Adding fields under the same value still reads, with the new fields
     * left at their defaults.
     */
    public static final long serialVersionUID = -5132749841792180057L;

    /**
     * May be null; getData returns it as is, so callers must check it before reading paging values
     * or rows.
     */
    public DataBean data;
    /**
     * Stored and returned unchanged, with no empty-string fallback, unlike the row getters.
     */
    public String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Paging values and the rows of one page. Its getters return fields unchanged, so a null
     * orderBy, order or result comes back as null.
     */
    public static class DataBean implements Serializable {

        public static final long serialVersionUID = -2321332806746501193L;

        /**
         * Primitive counters default to 0 and autoCount defaults to false when never set, which
         * cannot be told apart from a received 0 or false.
         */
        public int pageNo;
        public int pageSize;
        public String orderBy;
        public String order;
        public boolean autoCount;
        public int totalCount;
        /**
         * getResult returns null rather than an empty list when nothing was set, so iteration
         * needs a null check.
         */
        public List<ResultBean> result;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public boolean isAutoCount() {
            return autoCount;
        }

        public void setAutoCount(boolean autoCount) {
            this.autoCount = autoCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One task row. String getters return "" for a null field, while setters store whatever
         * they get, null included, so a field and its getter can disagree.
         */
        public static class ResultBean implements Serializable {

            public static final long serialVersionUID = 8323250408697610454L;
            /**
             * The five flag fields start as "0" only at construction. After setIsRead(null),
             * getIsRead returns "" rather than "0", so a test like "0".equals(getIsRead()) turns
             * false for that row.
             */
            public String isRead = "0";//是否已读
            public String isUrge = "0";//是否督办
            public String isAppoint = "0";//是否被指派
            public String isSuperivise = "0";//是否被监督
            public String isRebut = "0";//是否被驳回
            public String superiviseEndtime;//监督到期时间
            public String superiviseType;//监督类型
            public String taskAreaid;//任务所属区域
            public String taskAreaname;//任务所属区域名称
            public String taskCreatetime;//任务创建时间
            public String taskEndtype;//末端
            public String taskId;//任务id
            public String taskMethod;//上报方式
            public String taskName;//任务标题
            public String taskState;//任务状态
            public String taskSystemcode;//所属系统编码
            public String taskSystemname;//所属系统名称
            public String taskTime;//任务上报时间
            public String taskType;//任务类型
            public String taskUpdatetime;//任务修改时间
            /**
             * getTaskUrl returns "" when this is unset.
             */
            public String taskUrl;
            public String taskUserid;//用户id
            public String taskUsername;//用户名称
            public String taskWorkstate;//任务处理状态
            /**
             * Boxed Double, unlike the other fields, so it is null when unset. getTaskXaxes
             * returns it unchanged, so assigning the result to a primitive double throws
             * NullPointerException on unboxing.
             */
            public Double taskXaxes;//x轴坐标
            /**
             * Same null rule as taskXaxes; check both before using them together as a coordinate
             * pair.
             */
            public Double taskYaxes;//y轴坐标
            public String uploadTaskid;
            public String urgeEndtime;//督办到期时间

            /**
             * Null maps to "", and a stored empty string also comes back as "", so callers cannot
             * tell unset from empty through the getter.
             */
            public String getIsAppoint() {
                return isAppoint == null ? "" : isAppoint;
            }

            public String getIsRead() {
                return isRead == null ? "" : isRead;
            }

            public String getIsRebut() {
                return isRebut == null ? "" : isRebut;
            }

            public String getIsSuperivise() {
                return isSuperivise == null ? "" : isSuperivise;
            }

            public String getIsUrge() {
                return isUrge == null ? "" : isUrge;
            }

            /**
             * Time values are kept as strings with no parsing, so their format is whatever was
             * stored; an unset time reads as "".
             */
            public String getSuperiviseEndtime() {
                return superiviseEndtime == null ? "" : superiviseEndtime;
            }

            public String getSuperiviseType() {
                return superiviseType == null ? "" : superiviseType;
            }

            public String getTaskAreaid() {
                return taskAreaid == null ? "" : taskAreaid;
            }

            public String getTaskAreaname() {
                return taskAreaname == null ? "" : taskAreaname;
            }

            public String getTaskCreatetime() {
                return taskCreatetime == null ? "" : taskCreatetime;
            }

            public String getTaskEndtype() {
                return taskEndtype == null ? "" : taskEndtype;
            }

            public String getTaskId() {
                return taskId == null ? "" : taskId;
            }

            public String getTaskMethod() {
                return taskMethod == null ? "" : taskMethod;
            }

            public String getTaskName() {
                return taskName == null ? "" : taskName;
            }

            public String getTaskState() {
                return taskState == null ? "" : taskState;
            }

            public String getTaskSystemcode() {
                return taskSystemcode == null ? "" : taskSystemcode;
            }

            public String getTaskSystemname() {
                return taskSystemname == null ? "" : taskSystemname;
            }

            public String getTaskTime() {
                return taskTime == null ? "" : taskTime;
            }

            public String getTaskType() {
                return taskType == null ? "" : taskType;
            }

            public String getTaskUpdatetime() {
                return taskUpdatetime == null ? "" : taskUpdatetime;
            }

            public String getTaskUrl() {
                return taskUrl == null ? "" : taskUrl;
            }

            public String getTaskUserid() {
                return taskUserid == null ? "" : taskUserid;
            }

            public String getTaskUsername() {
                return taskUsername == null ? "" : taskUsername;
            }

            public String getTaskWorkstate() {
                return taskWorkstate == null ? "" : taskWorkstate;
            }

            /**
             * Returns the field unchanged, null included, unlike the string getters around it.
             */
            public Double getTaskXaxes() {
                return taskXaxes;
            }

            public Double getTaskYaxes() {
                return taskYaxes;
            }

            public String getUploadTaskid() {
                return uploadTaskid == null ? "" : uploadTaskid;
            }

            public String getUrgeEndtime() {
                return urgeEndtime == null ? "" : urgeEndtime;
            }

            /**
             * Setters do no trimming or checking. Null is allowed and shows up as "" through the
             * matching getter, or as null for the two coordinates.
             */
            public void setIsAppoint(String isAppoint) {
                this.isAppoint = isAppoint;
            }

            public void setIsRead(String isRead) {
                this.isRead = isRead;
            }

            public void setIsRebut(String isRebut) {
                this.isRebut = isRebut;
            }

            public void setIsSuperivise(String isSuperivise) {
                this.isSuperivise = isSuperivise;
            }

            public void setIsUrge(String isUrge) {
                this.isUrge = isUrge;
            }

            public void setSuperiviseEndtime(String superiviseEndtime) {
                this.superiviseEndtime = superiviseEndtime;
            }

            public void setSuperiviseType(String superiviseType) {
                this.superiviseType = superiviseType;
            }

            public void setTaskAreaid(String taskAreaid) {
                this.taskAreaid = taskAreaid;
            }

            public void setTaskAreaname(String taskAreaname) {
                this.taskAreaname = taskAreaname;
            }

            public void setTaskCreatetime(String taskCreatetime) {
                this.taskCreatetime = taskCreatetime;
            }

            public void setTaskEndtype(String taskEndtype) {
                this.taskEndtype = taskEndtype;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskMethod(String taskMethod) {
                this.taskMethod = taskMethod;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskState(String taskState) {
                this.taskState = taskState;
            }

            public void setTaskSystemcode(String taskSystemcode) {
                this.taskSystemcode = taskSystemcode;
            }

            public void setTaskSystemname(String taskSystemname) {
                this.taskSystemname = taskSystemname;
            }

            public void setTaskTime(String taskTime) {
                this.taskTime = taskTime;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public void setTaskUpdatetime(String taskUpdatetime) {
                this.taskUpdatetime = taskUpdatetime;
            }

            public void setTaskUrl(String taskUrl) {
                this.taskUrl = taskUrl;
            }

            public void setTaskUserid(String taskUserid) {
                this.taskUserid = taskUserid;
            }

            public void setTaskUsername(String taskUsername) {
                this.taskUsername = taskUsername;
            }

            public void setTaskWorkstate(String taskWorkstate) {
                this.taskWorkstate = taskWorkstate;
            }

            /**
             * Accepts null, which getTaskXaxes hands back as null.
             */
            public void setTaskXaxes(Double taskXaxes) {
                this.taskXaxes = taskXaxes;
            }

            public void setTaskYaxes(Double taskYaxes) {
                this.taskYaxes = taskYaxes;
            }

            public void setUploadTaskid(String uploadTaskid) {
                this.uploadTaskid = uploadTaskid;
            }

            public void setUrgeEndtime(String urgeEndtime) {
                this.urgeEndtime = urgeEndtime;
            }
        }
    }
}
