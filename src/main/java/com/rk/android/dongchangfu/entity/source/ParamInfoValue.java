/*
 * One reading in a parameter series, with a time string, raw value, text description and level,
 * plus helpers that format it for display. Type and paramCode are not stored here, so
 * getDisplayValue and getDisplayValueStr need them from the caller. Type "2" turns the value into
 * a wind-speed step from 0 to 12. "a21005" keeps decimals, and everything else is rounded up to an
 * integer. The time helpers reparse the "yyyy-MM-dd HH:mm:ss" string on every call and fall back
 * to "--".
 */
package com.rk.android.dongchangfu.entity.source;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import app.nav.AppUtils2;

public class ParamInfoValue implements Serializable {
    public static final long serialVersionUID = -819979312770441796L;
    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form by both time display helpers.
     */
    public String time;
    public String value;
    public String valueDesc;
    public String level;

    public ParamInfoValue(String time, String value, String valueDesc, String level) {
        this.time = time;
        this.value = value;
        this.valueDesc = valueDesc;
        this.level = level;
    }

    /**
     * An empty level returns 0. Non-integer text such as "3.5" or "high" also returns 0, after
     * printing a stack trace.
     */
    public int getDisplayLevel(){
        if(TextUtils.isEmpty(level)){
            return 0;
        }else {
            try {
                return Integer.parseInt(level);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Keeps only the hour and minute of the parsed time. A string that fails to parse is swallowed
     * and gives "--". Both formats use the default zone, so the hour is not shifted.
     */
    public String getDisplayTime(){
        if(TextUtils.isEmpty(time)){
            return "--";
        }else {
            try {
                SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
                return outFormat.format(inFormat.parse(time));
            }catch (Exception e){
            }
        }
        return "--";
    }

    /**
     * Type "2" is checked first, so wind-speed stepping wins even when paramCode is "a21005". For
     * a parsed value of 6.0 with type "2", the result is 4.0f because 5.4 < 6.0 ≤ 7.9. With
     * "a21005" and another type, 6.0 stays 6.0. Otherwise the AppUtils2.toCeilInt result is
     * widened to float.
     */
    public float getDisplayValue(String paramCode, String type){
        if(!TextUtils.isEmpty(type) && type.equals("2")){
            return getWindSpeedInt(AppUtils2.parseFloatOrZero(value));
        }else if(!TextUtils.isEmpty(paramCode) && paramCode.equals("a21005")){
            return AppUtils2.parseFloatOrZero(value);
        }else{
            return AppUtils2.toCeilInt(value);
        }
    }

    /**
     * Unlike getDisplayValue, type "1" also takes the text path here: types "1" and "2" show
     * valueDesc or "--". Only after that is "a21005" checked and formatted with
     * AppUtils2.toFloatString. Everything else goes through toCeilIntString.
     */
    public String getDisplayValueStr(String paramCode, String type){
        if(!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("2"))){
            return TextUtils.isEmpty(valueDesc)? "--":valueDesc;
        }else if(!TextUtils.isEmpty(paramCode) && paramCode.equals("a21005")){
            return AppUtils2.toFloatString(value);
        }else {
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

    /**
     * Same parsing as getDisplayTime, but keeps only month and day in "MM-dd" form. A parse
     * failure gives "--".
     */
    public String getWeekDisplayTime(){
        if(TextUtils.isEmpty(time)){
            return "--";
        }else {
            try {
                SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outFormat = new SimpleDateFormat("MM-dd");
                return outFormat.format(inFormat.parse(time));
            }catch (Exception e){
            }
        }
        return "--";
    }

    //是否为风向
    public boolean isFengXiang(String type){
        // Reads only its argument and never this object's fields.
        return !TextUtils.isEmpty(type) && type.equals("1");//风向 1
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
     * Maps a speed to steps 0 to 12 using upper bounds 0.2, 1.5, 3.3 up to 32.6. Each bound
     * belongs to the lower step, so 1.5 gives 1 and 1.51 gives 2. Zero and negative values give 0.
     * NaN fails every comparison, reaches the final else and gives 0.
     */
    private int getWindSpeedInt(float value) {
        if (value <= 0.2) {
            return 0;
        } else if (0.2 < value && value <= 1.5) {
            return 1;
        } else if (1.5 < value && value <= 3.3) {
            return 2;
        } else if (3.3 < value && value <= 5.4) {
            return 3;
        } else if (5.4 < value && value <= 7.9) {
            return 4;
        } else if (7.9 < value && value <= 10.7) {
            return 5;
        } else if (10.7 < value && value <= 13.8) {
            return 6;
        } else if (13.8 < value && value <= 17.1) {
            return 7;
        } else if (17.1 < value && value <= 20.7) {
            return 8;
        } else if (20.7 < value && value <= 24.4) {
            return 9;
        } else if (24.4 < value && value <= 28.4) {
            return 10;
        } else if (28.4 < value && value <= 32.6) {
            return 11;
        } else if (32.6 < value) {
            return 12;
        } else {
            return 0;
        }
    }
}
