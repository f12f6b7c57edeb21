/*
 * Holds one timestamped reading of a parameter and renders it for display. The parameter's code
 * and paramCode are passed in by the caller rather than stored, so one reading can appear as
 * descriptive text, a wind-force level, a decimal or a rounded-up integer depending on them. Times
 * are parsed as "yyyy-MM-dd HH:mm:ss" and reformatted; empty or unparseable times, like missing
 * descriptions, show "--".
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.nav.AppUtils2;

/**
 * 参数信息值
 */
public class ParamInfoValue implements Serializable {

    public static final long serialVersionUID = -819979312770441796L;

    public String time;//时间
    public String value;//参数值
    public String valueDesc;//分类型的值
    public String level;//预警等级

    /**
     * 构造函数
     *
     * @param time
     * @param value
     * @param valueDesc
     * @param level
     */
    public ParamInfoValue(String time, String value, String valueDesc, String level) {
        this.time = time;
        this.value = value;
        this.valueDesc = valueDesc;
        this.level = level;
    }

    public int getDisplayLevel() {
        // Empty level gives 0; a non-integer such as "2.5" fails parseInt, prints its stack trace
        // and also gives 0, while "3" gives 3.
        if (TextUtils.isEmpty(level)) {
            return 0;
        } else {
            try {
                return Integer.parseInt(level);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * 展示 HH:mm
     *
     * @return
     */
    public String getDisplayTime() {
        if (TextUtils.isEmpty(time)) {
            return "--";
        } else {
            try {
                // New formatters are built on each call because SimpleDateFormat keeps mutable
                // state; the output drops seconds without rounding, so a time part of 08:05:59
                // shows "08:05".
                java.text.SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdfDay.parse(time);
                java.text.SimpleDateFormat sdfHHmm = new SimpleDateFormat("HH:mm");
                return sdfHHmm.format(date);
            } catch (Exception e) {
                return "--";
            }
        }
    }

    /**
     * The paramCode test comes first, so a reading with paramCode "2" is always shown as a wind
     * level even if code is a21005.
     */
    public float getDisplayValue(String code,String paramCode) {
        // 2-风速：显示风力等级
        // 特殊  a21005-一氧化碳（CO） 保留小数
        // 其他数字向上取整
        if (!TextUtils.isEmpty(paramCode) && paramCode.equals("2")) {
            // Example: value "4.0" passes 4.0 to getWindSpeedInt, which falls in the band above
            // 3.3 and up to 5.4 and returns 3, so 3.0f is returned.
            return getWindSpeedInt(AppUtils2.parseFloatOrZero(value));
        } else if (!TextUtils.isEmpty(code) && code.equals("a21005")) {
            return AppUtils2.parseFloatOrZero(value);
        } else {
            return AppUtils2.toCeilInt(value);
        }
    }

    /**
     * 1-气象类型显示其文字说明，
     * 2-风速也显示文字，
     * 特殊a21005-一氧化碳（CO）显示小数
     * 其他数字向上取整
     *
     * @return
     */
    public String getDisplayValueStr(String code,String paramCode) {
        // paramCode "1" counts as text here but not in getDisplayValue, which sends it to the
        // integer branch; isFengXiang tests exactly that "1" case.
        if (!TextUtils.isEmpty(paramCode) && (paramCode.equals("1") || paramCode.equals("2"))) {
            return TextUtils.isEmpty(valueDesc) ? "--" : valueDesc;
        } else if (!TextUtils.isEmpty(code) && code.equals("a21005")) {
            return AppUtils2.toFloatString(value);
        } else {
            return AppUtils2.toCeilIntString(value);
        }
    }

    public String getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public String getValueDesc() {
        return valueDesc;
    }

    public String getWeekDisplayTime() {
        if (TextUtils.isEmpty(time)) {
            return "--";
        } else {
            try {
                java.text.SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdfDay.parse(time);
                // Same parsing as getDisplayTime, but the output keeps only month and day, so all
                // readings from one day share a label.
                java.text.SimpleDateFormat sdfHHmm = new SimpleDateFormat("MM-dd");
                return sdfHHmm.format(date);
            } catch (Exception e) {
                return "--";
            }
        }
    }

    public boolean isFengXiang(String paramCode) {
        return (!TextUtils.isEmpty(paramCode) && paramCode.equals("1"));
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }

    /**
     * 风速（m/s）换算为风力等级：不大于0.2为0级，大于32.6为12级
     */
    private int getWindSpeedInt(float windSpeed) {
        // Each band includes its upper bound: 0.2 gives 0, 1.5 gives 1, 1.51 gives 2, and anything
        // above 32.6 gives 12. A negative speed gives 0, and NaN also gives 0 because every
        // comparison is false and res keeps its start value.
        int res = 0;
        if (windSpeed <= 0.2f) {
            res = 0;
        } else if (windSpeed > 0.2f && windSpeed <= 1.5f) {
            res = 1;
        } else if (windSpeed > 1.5 && windSpeed <= 3.3) {
            res = 2;
        } else if (windSpeed > 3.3f && windSpeed <= 5.4f) {
            res = 3;
        } else if (windSpeed > 5.4f && windSpeed <= 7.9f) {
            res = 4;
        } else if (windSpeed > 7.9f && windSpeed <= 10.7f) {
            res = 5;
        } else if (windSpeed > 10.7f && windSpeed <= 13.8f) {
            res = 6;
        } else if (windSpeed > 13.8f && windSpeed <= 17.1f) {
            res = 7;
        } else if (windSpeed > 17.1f && windSpeed <= 20.7f) {
            res = 8;
        } else if (windSpeed > 20.7f && windSpeed <= 24.4f) {
            res = 9;
        } else if (windSpeed > 24.4 && windSpeed <= 28.4) {
            res = 10;
        } else if (windSpeed > 28.4 && windSpeed <= 32.6) {
            res = 11;
        } else if (windSpeed > 32.6) {
            res = 12;
        }
        return res;
    }
}
