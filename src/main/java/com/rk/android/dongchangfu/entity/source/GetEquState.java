/*
 * Holds one device status row, with air_name, device_name, status and a data_time string, as a
 * serializable bean with plain accessors.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 设备状态
 */
public class GetEquState implements Serializable {

    public static final long serialVersionUID = 1264836464352819936L;

    public String air_name; //空气站名称

    /**
     * Kept as a string, and no parsing happens here.
     */
    public String data_time; //最新数据时间

    public String device_name; //设备名称

    /**
     * Free-form string; the class defines no set of allowed values, so callers match it as text.
     */
    public String status; //设备状态

    public String getAir_name() {
        return air_name;
    }

    public String getData_time() {
        return data_time;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getStatus() {
        return status;
    }

    public void setAir_name(String air_name) {
        this.air_name = air_name;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
