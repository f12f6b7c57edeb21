package com.rk.android.dongchangfu.entity;

import com.rk.android.dongchangfu.R;

import java.io.Serializable;

/**
 * 统一视频 - 视频类型. One row of getVideoTypeList: type name, type code and count.
 */
public class UnifiedVideoType implements Serializable {
    public String CAMERA_NAME;
    public String CAMERA_TYPE;
    public String CAMERA_TYPE_NUM;

    public String getCAMERA_NAME() {
        return CAMERA_NAME;
    }

    public void setCAMERA_NAME(String CAMERA_NAME) {
        this.CAMERA_NAME = CAMERA_NAME;
    }

    public String getCAMERA_TYPE() {
        return CAMERA_TYPE;
    }

    public void setCAMERA_TYPE(String CAMERA_TYPE) {
        this.CAMERA_TYPE = CAMERA_TYPE;
    }

    public String getCAMERA_TYPE_NUM() {
        return CAMERA_TYPE_NUM;
    }

    public void setCAMERA_TYPE_NUM(String CAMERA_TYPE_NUM) {
        this.CAMERA_TYPE_NUM = CAMERA_TYPE_NUM;
    }

    /**
     * Icon of a video type row.
     */
    public static int getIcon(String cameraType) {
        return R.drawable.icon_sx2;
    }

    /**
     * Map icon of a camera: the off icon when it is offline ("0"), otherwise the camera icon.
     */
    public static int getOffIcon(UnifiedVideoInfo info) {
        if (info == null || "0".equals(info.getIsOnline())) {
            return R.drawable.icon_video_off;
        }
        return R.drawable.icon_sx2;
    }

}
