package com.rk.android.dongchangfu.ui.service.zhsq;

import java.io.Serializable;

/**
 * The device position handed to the 智慧社区 page (uploadLocation), in BD-09.
 */
public class BindLocation implements Serializable {
    public String lat;
    public String lng;

    public BindLocation(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
