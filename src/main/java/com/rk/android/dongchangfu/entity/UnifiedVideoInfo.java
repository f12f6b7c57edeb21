package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 统一视频 - 摄像头. indexcode opens the preview; isOnline "0" means offline.
 */
public class UnifiedVideoInfo implements Serializable {
    public String indexcode;
    public String name;
    public String isOnline;
    public String latitude;
    public String longitude;
    public String unitName;
    public String cameraType;

    public String getIndexcode() {
        return indexcode;
    }

    public void setIndexcode(String indexcode) {
        this.indexcode = indexcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsOnline() {
        return isOnline == null ? "" : isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

}
