package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 操作-媒体信息
 */
public class OperMedia implements Serializable {
    /**
     * Fixed id for Java serialization; keep it unchanged so stored attachments still deserialize.
     */
    public static final long serialVersionUID = -3425532962706450738L;

    public String attachId;//附件id
    public String fileName;//附件名称
    public String filePath;//附件访问相对路径
    public int type;//附件类型
    /**
     * A primitive int, so a missing value reads as 0.
     */
    public int sort;//显示顺序

    public String getAttachId() {
        return attachId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getSort() {
        return sort;
    }

    public int getType() {
        return type;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setType(int type) {
        this.type = type;
    }
}
