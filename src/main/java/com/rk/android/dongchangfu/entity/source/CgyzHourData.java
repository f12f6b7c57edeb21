/*
 * Holds one reading as a float value paired with a long timestamp, serializable and filled or read
 * through plain accessors.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 粉尘仪逐小时度数
 */
public class CgyzHourData implements Serializable {

    public static final long serialVersionUID = 1267780058315517918L;

    public float signal; //浓度

    /**
     * Stored as a long, and it reads 0 when never set.
     */
    public long uploadTime; //时间

    public float getSignal() {
        return signal;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setSignal(float signal) {
        this.signal = signal;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
