package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * One clock-in row: its type and, once clocked, the time and the place.
 */
public class ClockIn implements Serializable {
    public String type;
    public String time;
    public String address;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
