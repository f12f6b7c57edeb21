/*
 * Wraps a single urlOrPath string, set by the only constructor and replaceable through the setter;
 * nothing checks which form it holds.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 图片属性实体
 */
public class ImageAttr implements Serializable {

    public static final long serialVersionUID = -8007237778828191269L;

    public String urlOrPath;

    public ImageAttr(String urlOrPath) {
        this.urlOrPath = urlOrPath;
    }

    public String getUrlOrPath() {
        return urlOrPath;
    }

    public void setUrlOrPath(String urlOrPath) {
        this.urlOrPath = urlOrPath;
    }
}
