/*
 * Describes one picture, with both its server-side metadata and its local file path, and is
 * serializable so it can be passed between screens. Identity rests on locPath alone: equals and
 * hashCode ignore every other field, so collection lookups treat two entries for the same local
 * file as the same picture.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PicEntity implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable only while this value is
     * unchanged.
     */
    public static final long serialVersionUID = -6416881108579334101L;

    public String createDate;// 时间
    public String savePath;
    public String contentType;// 图片格式
    public String fileName;
    public String extName;
    public int fileSize;// 图片大小
    public String userName;// 用户
    public String sort;
    public String url; // 图片地址
    public String locPath;// 图片本地路径
    /**
     * Starts as false with either constructor until setFlag changes it.
     */
    public boolean flag = false;

    public String getContentType() {
        return contentType;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * @return 文件类型
     */
    public String getExtName() {
        return extName;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getLocPath() {
        return locPath;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setLocPath(String locPath) {
        this.locPath = locPath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Sets only locPath, which is enough for equals and hashCode to match an existing entry for
     * the same file.
     */
    public PicEntity(String locPath) {
        this.locPath = locPath;
    }

    public PicEntity() {
    }

    /**
     * Two entries are equal when both locPath values are non-empty and equal; if either path is
     * null or empty the result is false unless obj is this very instance, so two path-less
     * pictures never match each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (obj instanceof PicEntity) {
            PicEntity temper = (PicEntity) obj;
            if (!TextUtils.isEmpty(getLocPath()) && !TextUtils.isEmpty(temper.getLocPath()) && getLocPath().equals
                    (temper.getLocPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts at 17 and mixes in locPath; a null or empty path adds 0, giving 31*17 = 527. Equal
     * objects are either the same instance or share the same non-empty path, so they always get
     * the same hash.
     */
    @Override
    public int hashCode() {
        int hashCode = 17;
        hashCode = 31 * hashCode + ((TextUtils.isEmpty(locPath) ? 0 : locPath.hashCode()));
        return hashCode;
    }
}
