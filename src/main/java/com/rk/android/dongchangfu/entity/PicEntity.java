/*
 * Describes a picture by a local path, a remote url and server metadata such as content type, size
 * and save path. Identity for equals and hashCode comes only from the local path. Hash-based sets
 * and List.contains therefore treat two entries as the same picture when their non-empty local
 * paths match. A free boolean flag is kept alongside.
 */
package com.rk.android.dongchangfu.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PicEntity implements Serializable {

    /**
     * Long serialVersionUID
     */
    public static final long serialVersionUID = -6416881108579334101L;

    public String contentType;
    public String savePath;
    public String extName;
    public String fileName;
    public String url;
    public String locPath;
    public String userName;
    /**
     * The size is held as an int, so values above Integer.MAX_VALUE cannot be stored.
     */
    public int fileSize;
    public String sort;
    public String createDate;
    public boolean flag;

    public PicEntity() {
        super();
    }

    /**
     * Builds an entry from a local path only. All other fields stay at their defaults, and the
     * entry is matched by that path.
     */
    public PicEntity(String path) {
        this.locPath = path;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Only locPath decides equality. Two entries with the same non-empty locPath are equal
        // even if url or fileName differ, while two with empty or null locPath are equal only when
        // they are the same object.
        if (o instanceof PicEntity) {
            PicEntity p = (PicEntity) o;

            // 按本地图片路径判断是否相同
            if (!TextUtils.isEmpty(getLocPath()) && !TextUtils.isEmpty(p.getLocPath())) {
                if (this.getLocPath().equals(p.getLocPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCreateDate() {
        return createDate;
    }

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

    @Override
    public int hashCode() {
        int hashCode = 17;
        // A null or empty locPath adds 0, giving 31*17 = 527; otherwise the result is 527 plus
        // locPath.hashCode(). Equal entries share a locPath and therefore a hash.
        hashCode = 31 * hashCode + (TextUtils.isEmpty(locPath) ? 0 : locPath.hashCode());
        return hashCode;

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

}
