/*
 * A serializable record of seven string fields: fujianPath, flag, remark, upload time, type,
 * taskUuid and xcqzId. Every getter returns an empty string for a null field, so display code can
 * bind values directly, while setters store null as given.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class EventMedia implements Serializable {

    public static final long serialVersionUID = -2386921500249446643L;

    public String fujianPath;
    public String flag;
    public String remark;
    public String uploadTime;
    public String type;
    public String taskUuid;

    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFujianPath() {
        return fujianPath == null ? "" : fujianPath;
    }

    public void setFujianPath(String fujianPath) {
        this.fujianPath = fujianPath;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTaskUuid() {
        return taskUuid == null ? "" : taskUuid;
    }

    public void setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUploadTime() {
        return uploadTime == null ? "" : uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getXcqzId() {
        return xcqzId == null ? "" : xcqzId;
    }

    public void setXcqzId(String xcqzId) {
        this.xcqzId = xcqzId;
    }

    /**
     * Declared after its accessors; it still takes part in serialization like the other fields,
     * and its getter maps null to "" the same way.
     */
    public String xcqzId;


}
