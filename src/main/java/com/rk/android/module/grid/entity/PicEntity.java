package com.rk.android.module.grid.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 图片实体 实现equals与hashcode 标记flag，在执行下载或删除操作时使用
 *
 */
public class PicEntity implements Serializable {

    public static final long serialVersionUID = -6416881108579334101L;

    // 网络获取
    public String url; // 下载路径
    public String fileName; // 文件名
    public String extName; // 扩展名
    public String savePath; // 保存地址
    public String contentType; // 文件类型
    public int fileSize; // 文件大小
    public String createDate; // 创建时间
    public String userName; // 拍摄人
    public String sort; // 文件排序

    // 本地相册获取
    public String locPath; // 本地文件存放地址
    /**
     * Selection mark for download or delete work; equals and hashCode ignore it, so toggling it
     * leaves set membership unchanged.
     */
    public boolean flag;

    public PicEntity() {
        super();
    }

    public PicEntity(String locPath) {
        super();
        this.locPath = locPath;
    }

    /**
     * 判断是否相同
     */
    @Override
    public boolean equals(Object object) {
        // Identity is locPath only; url, fileName and flag are ignored. An entity with null or
        // empty locPath equals only itself, so two network-only pictures never match in contains
        // or remove.
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object instanceof PicEntity) {
            PicEntity picEntity = (PicEntity) object;
            if ((!TextUtils.isEmpty(this.getLocPath()))
                    && (!TextUtils.isEmpty(picEntity.getLocPath()))) {
                if (this.getLocPath().equals(picEntity.getLocPath())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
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
        // Must stay in step with equals, so only locPath feeds the hash. A null or empty path
        // gives 17*31 = 527; otherwise the result is 527 plus locPath.hashCode(), with int
        // overflow wrapping.
        int hash = 17;
        hash = hash * 31
                + (TextUtils.isEmpty(locPath) ? 0 : locPath
                .hashCode());
        return hash;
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
        // Changing locPath changes hashCode. Do it only while the entity is not in a HashSet or
        // used as a HashMap key, or lookups will no longer find it.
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
