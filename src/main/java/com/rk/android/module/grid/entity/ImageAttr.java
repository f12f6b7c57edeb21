package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 图片预览数据
 *
 */
public class ImageAttr implements Serializable {
    public static final long serialVersionUID = -1052868087082098381L;
    /**
     * One string holds either a remote URL or a local path; nothing here tells which.
     */
    public String urlOrPath;

    public ImageAttr(String urlOrPath) {
        super();
        this.urlOrPath = urlOrPath;
    }

    public String getUrlOrPath() {
        return urlOrPath;
    }

    public void setUrlOrPath(String urlOrPath) {
        this.urlOrPath = urlOrPath;
    }


}
