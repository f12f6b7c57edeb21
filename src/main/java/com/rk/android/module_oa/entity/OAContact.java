/*
 * Serializable record for one contact entry, used by OATaskEntity for people, departments and
 * companies alike, plus a selection flag for pickers. Fields are public and every accessor passes
 * the value through unchanged, so any String may be null and callers must check before use.
 */
package com.rk.android.module_oa.entity;

import java.io.Serializable;

public class OAContact implements Serializable{

    /**
     * Count kept as text rather than a number, so parse it before any arithmetic and expect null
     * when absent.
     */
    public String counts;
    public String id;
    public String name;
    /**
     * Online state is also a String rather than a boolean, so compare its text value.
     */
    public String isOnline;
    public String photoUrl;
    public String positionName;
    public String mobile;
    public String uniqueId;
    public String userName;
    public String userId;
    public String departmentName;
    /**
     * Plain int, so it reads 0 when no value was set.
     */
    public int type;

    // 是否选中
    public boolean isSelect;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Writes isSelect; the flag is not transient, so it travels with the object when it is
     * serialized.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
