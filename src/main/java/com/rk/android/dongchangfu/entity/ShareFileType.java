/*
 * Names one shared-file category by id and dimension name. getDimensionname returns "" for null or
 * empty, while getId may return null.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Description: 共享文件信息分类
 */

public class ShareFileType implements Serializable {
    public static final long serialVersionUID = 3033108618430386714L;
    public String id;
    public String dimensionname;

    public String getDimensionname() {
        // TextUtils.isEmpty covers both null and "", so only a non-empty name is returned as
        // stored.
        if (TextUtils.isEmpty(dimensionname)) {
            return "";
        }
        return dimensionname;
    }

    public String getId() {
        return id;
    }

    public void setDimensionname(String dimensionname) {
        this.dimensionname = dimensionname;
    }

    public void setId(String id) {
        this.id = id;
    }
}
