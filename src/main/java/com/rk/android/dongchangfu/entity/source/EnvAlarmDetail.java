/*
 * Holds one record for a single code: its single_name, single_value and upload_time, alongside a
 * normal_range string and two threshold strings. EnvAlarm keeps lists of these, and every field is
 * a String.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 环境异常报警单个数据
 */
public class EnvAlarmDetail implements Serializable {

    public static final long serialVersionUID = 3315995176983546515L;

    /**
     * Thresholds, range and value are all strings, so any numeric comparison of single_value
     * against them needs parsing first; nothing here does it.
     */
    public String light_pollution; //轻度污染阈值

    /**
     * Kept as one string, so any bounds inside it stay in whatever text form the source sends.
     */
    public String normal_range; //正常范围

    public String severe_pollution; //重度污染阈值

    public String single_code; //单一代码

    public String single_name; //单一名称

    public String single_value; //单一数值

    /**
     * A string, not a parsed time.
     */
    public String upload_time; //上传时间

    public String getLight_pollution() {
        return light_pollution;
    }

    public String getNormal_range() {
        return normal_range;
    }

    public String getSevere_pollution() {
        return severe_pollution;
    }

    public String getSingle_code() {
        return single_code;
    }

    public String getSingle_name() {
        return single_name;
    }

    public String getSingle_value() {
        return single_value;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setLight_pollution(String light_pollution) {
        this.light_pollution = light_pollution;
    }

    public void setNormal_range(String normal_range) {
        this.normal_range = normal_range;
    }

    public void setSevere_pollution(String severe_pollution) {
        this.severe_pollution = severe_pollution;
    }

    public void setSingle_code(String single_code) {
        this.single_code = single_code;
    }

    public void setSingle_name(String single_name) {
        this.single_name = single_name;
    }

    public void setSingle_value(String single_value) {
        this.single_value = single_value;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }
}
