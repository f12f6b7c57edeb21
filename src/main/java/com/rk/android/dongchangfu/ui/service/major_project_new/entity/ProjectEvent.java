/*
 * Carries one project event record as public String fields plus a list of image strings, and
 * implements Serializable. Its getters and setters pass values through unchanged, so an unset
 * field reads as null and callers must null-check before use.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that id and prevents reading instances serialized before the change.
 */
public class ProjectEvent implements Serializable {

    public String id;
    public String basicinfoId;
    public String departmentUserId;
    public String type;
    public String typeName;
    public String title;
    /**
     * Serializing the event also serializes this list. That succeeds only if the list's runtime
     * class and its elements are serializable, as an ArrayList of String is.
     */
    public List<String> img;
    public String openState;
    public String time;
    public String basicinfoName;
    public String departmentUserName;
    public String districtDept;

    public String proid;

    public String code;
    public String userName;

    public String approveDate;
    public String processInstId;
    public String taskInstId;
    public String fj;

    /**
     * Returns null when no id was set; unlike the other beans in this package, there is no
     * empty-string substitution.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBasicinfoId() {
        return basicinfoId;
    }

    public void setBasicinfoId(String basicinfoId) {
        this.basicinfoId = basicinfoId;
    }

    public String getDepartmentUserId() {
        return departmentUserId;
    }

    public void setDepartmentUserId(String departmentUserId) {
        this.departmentUserId = departmentUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * event; it may also be null.
     */
    public List<String> getImg() {
        return img;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this event.
     */
    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getOpenState() {
        return openState;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBasicinfoName() {
        return basicinfoName;
    }

    public void setBasicinfoName(String basicinfoName) {
        this.basicinfoName = basicinfoName;
    }

    public String getDepartmentUserName() {
        return departmentUserName;
    }

    public void setDepartmentUserName(String departmentUserName) {
        this.departmentUserName = departmentUserName;
    }

    public String getDistrictDept() {
        return districtDept;
    }

    public void setDistrictDept(String districtDept) {
        this.districtDept = districtDept;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getProcessInstId() {
        return processInstId;
    }

    public String getTaskInstId() {
        return taskInstId;
    }

    public String getFj() {
        return fj;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    public void setProcessInstId(String processInstId) {
        this.processInstId = processInstId;
    }

    public void setTaskInstId(String taskInstId) {
        this.taskInstId = taskInstId;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }
}
