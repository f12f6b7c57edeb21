package com.rk.android.dongchangfu.entity;

import com.rk.android.dongchangfu.R;

import java.io.Serializable;

/**
 * A camera type of the unified video map, with the number of cameras of that type.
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
     * Map and list icon of a camera type: 0 gun camera, 1 dome camera, 2 half-dome; any other
     * value the plain camera icon.
     */
    public static int getIcon(String cameraType) {
        if ("0".equals(cameraType)) {
            return R.drawable.unified_video_qiang;
        } else if ("1".equals(cameraType)) {
            return R.drawable.unified_video_qiu;
        } else if ("2".equals(cameraType)) {
            return R.drawable.unified_video_banqiu;
        }
        return R.drawable.icon_sx2;
    }

    /**
     * Icon of one camera on the map: the offline icon when it is offline ("0"), otherwise the icon
     * of its type.
     */
    public static int getOffIcon(UnifiedVideoInfo info) {
        if (info == null || "0".equals(info.getIsOnline())) {
            return R.drawable.icon_video_off;
        }
        return getIcon(info.getCameraType());
    }
}
