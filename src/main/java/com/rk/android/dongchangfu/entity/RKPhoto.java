package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * A cell of a photo grid: type 0 is the "add photo" tile, type 1 a photo at url.
 */
public class RKPhoto implements Serializable {

    public static final long serialVersionUID = 1L;

    public int type;
    public String url;

    public RKPhoto(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public boolean isAdd() {
        return type == 0;
    }

    public String getUrl() {
        return url;
    }
}
