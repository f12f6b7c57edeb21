/*
 * A serializable bean for one pollutant reading at a point. Identifiers, value and time are
 * strings, and latitude and longitude are doubles. It has getters and setters only, with no
 * derived values or checks.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

public class PollutionFactorValue implements Serializable{
    public static final long serialVersionUID = -5001943427548026871L;
    public String airCode;
    public String air_quality_level;//首要空气质量等级
    public String air_quality_type;//首要空气质量类型
    public String code;
    /**
     * A raw time string; nothing here parses or validates its format.
     */
    public String datatime;
    /**
     * lat and lng are primitive doubles that default to 0.0. An unset position therefore reads as
     * the point 0,0 rather than null, and cannot be told apart from a real reading there.
     */
    public double lat;
    public double lng;
    public String mn;
    public String name;
    public String pollName;
    /**
     * The reading stays text; any numeric use must parse it and handle empty or malformed strings.
     */
    public String val;

    public String getAirCode() {
        return airCode;
    }

    public String getAir_quality_level() {
        return air_quality_level;
    }

    public String getAir_quality_type() {
        return air_quality_type;
    }

    public String getCode() {
        return code;
    }

    public String getDatatime() {
        return datatime;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMn() {
        return mn;
    }

    public String getName() {
        return name;
    }

    public String getPollName() {
        return pollName;
    }

    public String getVal() {
        return val;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public void setAir_quality_level(String air_quality_level) {
        this.air_quality_level = air_quality_level;
    }

    public void setAir_quality_type(String air_quality_type) {
        this.air_quality_type = air_quality_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPollName(String pollName) {
        this.pollName = pollName;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
