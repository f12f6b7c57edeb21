/*
 * Bundles a to-do result: a task count, a list of TaskListBean rows with one extra params entry of
 * the same type, and the OAContact data a person picker draws on, namely contacts, the user's own
 * department, departments and companies. Every field is public and the accessors pass values
 * through without null checks, so any list may be null rather than empty and callers must check
 * both cases.
 */
package com.rk.android.module_oa.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的待办
 */
public class OATaskEntity implements Serializable{

    /**
     * Stored on its own and not derived from taskList, so nothing here keeps it equal to
     * taskList.size().
     */
    public int taskCount;
    /**
     * Holds a single TaskListBean alongside the list, reusing the row type for one record.
     */
    public TaskListBean params;
    public List<TaskListBean> taskList;

    // 可选择的人员列表
    public List<OAContact> contacts;
    // 个人所在部门
    public OAContact myDepartment;
    // 部门列表
    public List<OAContact> departments;
    // 单位数据
    public List<OAContact> companys;

    /**
     * Returns the held list itself, so changes made through the result change this entity.
     */
    public List<OAContact> getCompanys() {
        return companys;
    }

    public void setCompanys(List<OAContact> companys) {
        this.companys = companys;
    }

    public List<OAContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<OAContact> contacts) {
        this.contacts = contacts;
    }

    public List<OAContact> getDepartments() {
        return departments;
    }

    public void setDepartments(List<OAContact> departments) {
        this.departments = departments;
    }

    public OAContact getMyDepartment() {
        return myDepartment;
    }

    public void setMyDepartment(OAContact myDepartment) {
        this.myDepartment = myDepartment;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public TaskListBean getParams() {
        return params;
    }

    public void setParams(TaskListBean params) {
        this.params = params;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * One row of the task list; begintime and taskTime are Strings, so any date formatting or
     * comparison is left to the caller.
     */
    public static class TaskListBean implements Serializable {

        public String begintime;
        /**
         * Primitive boolean, so it is false when the source omitted it.
         */
        public boolean isend;
        public String openState;
        public String processDefId;
        public String processInstId;
        public boolean isRead;
        /**
         * Boxed Integer, unlike the boolean flags, so it can be null, and unboxing it into an int
         * without a check throws NullPointerException.
         */
        public Integer state;
        public String subTitle;
        public String taskInsTitle;
        public String taskInstId;
        public String taskOwner;
        public String taskTime;
        public String taskTitle;
        public String type;

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        /**
         * Named isIsend because the field is isend and bean naming puts "is" in front of boolean
         * getters.
         */
        public boolean isIsend() {
            return isend;
        }

        public void setIsend(boolean isend) {
            this.isend = isend;
        }

        public String getOpenState() {
            return openState;
        }

        public void setOpenState(String openState) {
            this.openState = openState;
        }

        public String getProcessDefId() {
            return processDefId;
        }

        public void setProcessDefId(String processDefId) {
            this.processDefId = processDefId;
        }

        public String getProcessInstId() {
            return processInstId;
        }

        public void setProcessInstId(String processInstId) {
            this.processInstId = processInstId;
        }

        public boolean isRead() {
            return isRead;
        }

        /**
         * The setter drops the "is" prefix from the field name, matching the bean convention for
         * isRead.
         */
        public void setRead(boolean read) {
            isRead = read;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTaskInsTitle() {
            return taskInsTitle;
        }

        public void setTaskInsTitle(String taskInsTitle) {
            this.taskInsTitle = taskInsTitle;
        }

        public String getTaskInstId() {
            return taskInstId;
        }

        public void setTaskInstId(String taskInstId) {
            this.taskInstId = taskInstId;
        }

        public String getTaskOwner() {
            return taskOwner;
        }

        public void setTaskOwner(String taskOwner) {
            this.taskOwner = taskOwner;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
