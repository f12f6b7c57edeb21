package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 统一视频 - 部门（企业类型）. One row of getDeptList: name, type, camera index id, camera count, online flag and icon.
 */
public class UnifiedDeptNew implements Serializable {
    public String dept_name;
    public String dept_type;
    public String cam_index_id;
    public String cam_num;
    public String name;
    public String isOnline;
    public IconInfo iconInfo;

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDept_type() {
        return dept_type;
    }

    public void setDept_type(String dept_type) {
        this.dept_type = dept_type;
    }

    public String getCam_index_id() {
        return cam_index_id;
    }

    public void setCam_index_id(String cam_index_id) {
        this.cam_index_id = cam_index_id;
    }

    public String getCam_num() {
        return cam_num;
    }

    public void setCam_num(String cam_num) {
        this.cam_num = cam_num;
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

    /**
     * Never null, so callers can read getUrl() directly.
     */
    public IconInfo getIconInfo() {
        return iconInfo == null ? new IconInfo() : iconInfo;
    }

    public void setIconInfo(IconInfo iconInfo) {
        this.iconInfo = iconInfo;
    }

    /**
     * The department's map icon. url is empty when the department has no remote icon.
     */
    public static class IconInfo implements Serializable {
        public String url;

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
