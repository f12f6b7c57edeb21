/*
 * Describes a file to download by save path and file name; the resulting File is attached later
 * through setFile.
 */
package com.rk.android.dongchangfu.entity;

import java.io.File;
import java.io.Serializable;

/**
 * 实体:文件下载信息
 */
public class FileInfoEntity implements Serializable{
    public static final long serialVersionUID = 1257588150793108306L;

    public String fileName;//文件名
    public String savePath;//保存地址
    public File file;//下载后文件

    /**
     * Takes savePath first and fileName second, the reverse of the field order. file stays null
     * until setFile is called.
     */
    public FileInfoEntity(String savePath, String fileName) {
        this.fileName = fileName;
        this.savePath = savePath;
    }

    /**
     * Returns null when no file has been set; there is no empty default here, unlike the String
     * getters.
     */
    public File getFile() {
        return file;
    }

    public String getFileName() {
        return null == fileName ? "" : fileName;
    }

    public String getSavePath() {
        return null == savePath ? "" : savePath;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
}
