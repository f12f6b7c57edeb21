package com.rk.android.library.entity;

import java.io.Serializable;

/**
 * 新版本信息（版本检查返回）
 */
public class NewVersion implements Serializable {

    public static final long serialVersionUID = 1L;

    public String versionName;
    public int versionCode;
    public String description;
    public String downloadUrl;
    public boolean forceUpdate;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
