/*
 * Holds one record of six pollutant readings (SO2, NO2, PM10, CO, O3, PM2.5) for a code, a name
 * and a start and end time, plus a total index. Each pollutant has four strings: raw value, index,
 * order and description. All values are kept as text, and the only arithmetic is in the six ratio
 * getters. Each of them passes its own index field to getGxl, which divides it by total_index.
 * getFormatTime hands the start time to DateUtils for display.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

import app.util4.DateUtils;

/**
 *
 * 计算gxl的原始值
 *
 */
public class GxlValue implements Serializable {

    /**
     * Fixed serialization ID; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    public static final long serialVersionUID = -5197831347977219908L;

    /**
     * Record identity and time span; only stime is used by a method here, in getFormatTime.
     */
    public String code;
    public String name;
    public String stime;
    public String etime;

    /**
     * Every pollutant group holds the same four strings; only the *_index fields feed getGxl, and
     * the others are passed through untouched.
     */
    public String co_desc;
    public String co_index;
    public String co_order;
    public String co;

    public String no2_desc;
    public String no2_index;
    public String no2_order;
    public String no2;

    public String o3_desc;
    public String o3_index;
    public String o3_order;
    public String o3;

    public String pm10_desc;
    public String pm10_index;
    public String pm10_order;
    public String pm10;

    public String pm25_desc;
    public String pm25_index;
    public String pm25_order;
    public String pm25;

    public String so2_desc;
    public String so2_index;
    public String so2_order;
    public String so2;

    /**
     * Denominator for every ratio getter; if it is empty, non-numeric or zero, all six ratios come
     * out 0.
     */
    public String total_index;

    /**
     * Parameters run per pollutant in the order SO2, NO2, PM10, CO, O3, PM2.5, each as value,
     * index, order, desc. This differs from the field declaration order, so callers must match
     * this signature; all strings are stored as given, null included.
     */
    public GxlValue(String code, String name, String stime, String etime,
                    String so2, String so2_index, String so2_order, String so2_desc,
                    String no2, String no2_index, String no2_order, String no2_desc,
                    String pm10, String pm10_index, String pm10_order, String pm10_desc,
                    String co, String co_index, String co_order, String co_desc,
                    String o3, String o3_index, String o3_order, String o3_desc,
                    String pm25, String pm25_index, String pm25_order, String pm25_desc,
                    String total_index) {
        this.code = code;
        this.name = name;
        this.stime = stime;
        this.etime = etime;
        this.so2 = so2;
        this.so2_index = so2_index;
        this.so2_order = so2_order;
        this.so2_desc = so2_desc;
        this.no2 = no2;
        this.no2_index = no2_index;
        this.no2_order = no2_order;
        this.no2_desc = no2_desc;
        this.pm10 = pm10;
        this.pm10_index = pm10_index;
        this.pm10_order = pm10_order;
        this.pm10_desc = pm10_desc;
        this.co = co;
        this.co_index = co_index;
        this.co_order = co_order;
        this.co_desc = co_desc;
        this.o3 = o3;
        this.o3_index = o3_index;
        this.o3_order = o3_order;
        this.o3_desc = o3_desc;
        this.pm25 = pm25;
        this.pm25_index = pm25_index;
        this.pm25_order = pm25_order;
        this.pm25_desc = pm25_desc;
        this.total_index = total_index;
    }


    /**
     * Passes stime unchanged to DateUtils.toMinuteString and returns its result; etime plays no
     * part.
     */
    public String getFormatTime() {
        return DateUtils.toMinuteString(stime);
    }

    // share of the given pollutant index in the total index
    private float getGxl(String itemIndex) {
        // A null or empty index or total short-circuits to 0 before any parsing is tried.
        if (TextUtils.isEmpty(itemIndex)) {
            return 0f;
        }
        if (TextUtils.isEmpty(total_index)) {
            return 0f;
        }

        float gxl = 0f;

        // Both strings are parsed as floats; for example index "30" and total "120" give 30 / 120
        // = 0.25, a fraction and not a percentage.
        try {
            float floatValue = Float.parseFloat(itemIndex);
            float totálValue = Float.parseFloat(total_index);
            // A zero total leaves gxl at 0 instead of dividing, which for floats would give
            // Infinity or NaN.
            if (totálValue != 0f) {
                gxl = floatValue / totálValue;
            }
        } catch (Exception e) {
            gxl = 0f;
            e.printStackTrace();
        }
        return gxl;

    }

    /**
     * Each of the six ratio getters feeds its pollutant's index field to getGxl against the shared
     * total_index; nothing is cached, so every call parses again.
     */
    public float getSO2Gxl() {
        return getGxl(so2_index);
    }

    public float getNO2Gxl() {
        return getGxl(no2_index);
    }

    public float getPM10Gxl() {
        return getGxl(pm10_index);
    }

    public float getO3Gxl() {
        return getGxl(o3_index);
    }

    public float getCOGxl() {
        return getGxl(co_index);
    }

    public float getPm25Gxl() {
        return getGxl(pm25_index);
    }

    /**
     * Plain accessors follow; none converts or validates, and any getter may return null.
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getEtime() {
        return etime;
    }

    public String getStime() {
        return stime;
    }

    public String getSo2() {
        return so2;
    }

    public String getSo2_index() {
        return so2_index;
    }

    public String getSo2_order() {
        return so2_order;
    }

    public String getSo2_desc() {
        return so2_desc;
    }

    public String getNo2() {
        return no2;
    }

    public String getNo2_index() {
        return no2_index;
    }

    public String getNo2_order() {
        return no2_order;
    }

    public String getNo2_desc() {
        return no2_desc;
    }

    public String getPm10() {
        return pm10;
    }

    public String getPm10_index() {
        return pm10_index;
    }

    public String getPm10_order() {
        return pm10_order;
    }

    public String getPm10_desc() {
        return pm10_desc;
    }

    public String getCo() {
        return co;
    }

    public String getCo_index() {
        return co_index;
    }

    public String getCo_order() {
        return co_order;
    }

    public String getCo_desc() {
        return co_desc;
    }

    public String getO3() {
        return o3;
    }

    public String getO3_index() {
        return o3_index;
    }

    public String getO3_order() {
        return o3_order;
    }

    public String getO3_desc() {
        return o3_desc;
    }

    public String getPm25() {
        return pm25;
    }

    public String getPm25_index() {
        return pm25_index;
    }

    public String getPm25_order() {
        return pm25_order;
    }

    public String getPm25_desc() {
        return pm25_desc;
    }

    public String getTotal_index() {
        return total_index;
    }

    /**
     * Setters replace fields directly; changing an index or total_index changes the next ratio
     * getter result at once.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public void setSo2_index(String so2_index) {
        this.so2_index = so2_index;
    }

    public void setSo2_order(String so2_order) {
        this.so2_order = so2_order;
    }

    public void setSo2_desc(String so2_desc) {
        this.so2_desc = so2_desc;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setNo2_index(String no2_index) {
        this.no2_index = no2_index;
    }

    public void setNo2_order(String no2_order) {
        this.no2_order = no2_order;
    }

    public void setNo2_desc(String no2_desc) {
        this.no2_desc = no2_desc;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setPm10_index(String pm10_index) {
        this.pm10_index = pm10_index;
    }

    public void setPm10_order(String pm10_order) {
        this.pm10_order = pm10_order;
    }

    public void setPm10_desc(String pm10_desc) {
        this.pm10_desc = pm10_desc;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setCo_index(String co_index) {
        this.co_index = co_index;
    }

    public void setCo_order(String co_order) {
        this.co_order = co_order;
    }

    public void setCo_desc(String co_desc) {
        this.co_desc = co_desc;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setO3_index(String o3_index) {
        this.o3_index = o3_index;
    }

    public void setO3_order(String o3_order) {
        this.o3_order = o3_order;
    }

    public void setO3_desc(String o3_desc) {
        this.o3_desc = o3_desc;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setPm25_index(String pm25_index) {
        this.pm25_index = pm25_index;
    }

    public void setPm25_order(String pm25_order) {
        this.pm25_order = pm25_order;
    }

    public void setPm25_desc(String pm25_desc) {
        this.pm25_desc = pm25_desc;
    }

    /**
     * Setting this to an empty string or "0" makes all six ratio getters return 0.
     */
    public void setTotal_index(String total_index) {
        this.total_index = total_index;
    }
}
