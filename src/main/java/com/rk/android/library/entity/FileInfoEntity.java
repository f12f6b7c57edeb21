/*
 * Holds a save path, a file name and a File object describing one file for upload, and is
 * serializable so it can be passed on as a whole.
 */
package com.rk.android.library.entity;

import java.io.File;
import java.io.Serializable;

/**
 * 文件上传实体
 */
public class FileInfoEntity implements Serializable {
    public static final long serialVersionUID = 1257588150793108306L;

    public String savePath;    //保存路径
    public String fileName;    // 文件名称
    public File file; // 上传文件

    public File getFile() {
        return file;
    }

    public String getFileName() {
        // A null name reads back as an empty string so callers need no null check; the field
        // itself still holds null, and getSavePath below follows the same rule.
        return fileName == null ? "" : fileName;
    }

    public String getSavePath() {
        return savePath == null ? "" : savePath;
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

    /**
     * 构造
     *
     * @param savePath
     * @param fileName
     */
    public FileInfoEntity(String savePath, String fileName) {
        // The file is not set here, so getFile returns null until setFile is called.
        super();
        this.savePath = savePath;
        this.fileName = fileName;
    }
}
