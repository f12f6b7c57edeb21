package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * One start-up time record: when, "cold" or "hot", and the duration in ms.
 */
public class AppStartLog implements Serializable {
    public String time;
    public String type;
    public String duration;

    public AppStartLog(String time, String type, String duration) {
        this.time = time;
        this.type = type;
        this.duration = duration;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getDuration() {
        return duration;
    }
}
