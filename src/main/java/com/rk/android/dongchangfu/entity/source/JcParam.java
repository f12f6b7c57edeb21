/*
 * Holds one monitored parameter with its code, name, paramCode, value, unit, time, level fields
 * and an int order. getParamCode and getValueStr pass stored strings through AppUtils2 for
 * display, while the other getters return fields unchanged.
 */
package com.rk.android.dongchangfu.entity.source;

import android.text.TextUtils;

import java.io.Serializable;

import app.nav.AppUtils2;

/**
 * 监测实时参数
 */
public class JcParam implements Serializable {

    public static final long serialVersionUID = -4984232390888326766L;

    public String code;

    public String level;

    public String levelDesc;

    public String name;

    /**
     * Defaults to 0; no constructor sets it, so only setOrder or a direct write gives it a value.
     */
    public int order;

    public String paramCode;

    public String time;

    public String unit;

    public String value;

    public JcParam() {

    }

    /**
     * Leaves code and name null, so getValueStr uses the general formatter, and getParamCode
     * formats paramCode if it is non-empty.
     */
    public JcParam(String paramCode, String value) {
        this.paramCode = paramCode;
        this.value = value;
    }

    public JcParam(String code, String name, String paramCode, String value, String unit, String time, String level) {
        this.code = code;
        this.name = name;
        this.paramCode = paramCode;
        this.value = value;
        this.unit = unit;
        this.time = time;
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Falls back to formatting name when paramCode is null or empty, so entries built with only a
     * name still yield a code string.
     */
    public String getParamCode() {
        if (TextUtils.isEmpty(paramCode))
            return AppUtils2.formatParamCode(name);
        return AppUtils2.formatParamCode(paramCode);
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    /**
     * value must be numeric text, because Float.parseFloat throws on null or non-numeric strings
     * before any formatting runs. Only a code exactly equal to a21005 takes formatValueFine; null,
     * empty or any other code uses formatValue.
     */
    public String getValueStr() {
        // a21005 使用单独的数值格式
        if (TextUtils.isEmpty(code) || !code.equals("a21005"))
            return AppUtils2.formatValue(Float.parseFloat(value));
        else
            return AppUtils2.formatValueFine(Float.parseFloat(value));
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
