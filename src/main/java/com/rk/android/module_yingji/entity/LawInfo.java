package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 * 法律法规：name 名称，fileUrl 文件地址
 */
public class LawInfo implements Serializable {

    public String name;
    public String fileUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
