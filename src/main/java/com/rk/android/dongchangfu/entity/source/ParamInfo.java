/*
 * Describes one measured parameter: its identifiers, current value and text description, unit,
 * time, a type code and a list of ParamInfoValue readings. Its getters turn these into display
 * text with fallbacks. An empty code reads as "aqi", and an empty unit or name reads as "--".
 * getDisplayValueStr chooses between valueDesc and a rounded-up integer form of value by type,
 * using the same rule as ParamInfoValue.getDisplayValueStr.
 */
package com.rk.android.dongchangfu.entity.source;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import app.nav.AppUtils2;

public class ParamInfo implements Serializable {
    public static final long serialVersionUID = 4046793280457939129L;

    public String code;
    public String paramCode;
    public String name;
    public String value;
    public String valueDesc;
    public String unit;
    public String time;
    public String type;
    /**
     * Readings for this parameter. ParamInfoValue does not store paramCode or type, so its display
     * methods must be handed them as arguments.
     */
    public List<ParamInfoValue> list;
    /**
     * Leaves every other field null. With type unset, getDisplayValueStr formats a null value, and
     * getDisplayUnit returns "--".
     */
    public ParamInfo(String code, String paramCode) {
        this.code = code;
        this.paramCode = paramCode;
    }

    public ParamInfo(String code, String paramCode, String name, String value, String valueDesc, String unit, String time, String type, List<ParamInfoValue> list) {
        this.code = code;
        this.paramCode = paramCode;
        this.name = name;
        this.value = value;
        this.valueDesc = valueDesc;
        this.unit = unit;
        this.time = time;
        this.type = type;
        this.list = list;
    }

    /**
     * Returns "aqi" when code is null or empty, so this getter never yields an empty code. Any
     * non-empty code is returned unchanged.
     */
    public String getCode() {
        if(TextUtils.isEmpty(code)){
            return "aqi";
        }else {
            return code;
        }
    }

    /**
     * paramCode takes priority. When it is non-empty it is passed to AppUtils2.toSubscriptLabel
     * and name is ignored. Only when both are empty does the result fall back to "--".
     */
    public String getDisplayName(){
        if(!TextUtils.isEmpty(paramCode)){
            return AppUtils2.toSubscriptLabel(paramCode);
        }else if(!TextUtils.isEmpty(name)){
            return AppUtils2.toSubscriptLabel(name);
        }else{
            return "--";
        }
    }

    public String getDisplayUnit(){
        if(TextUtils.isEmpty(unit)){
            return "--";
        }else{
            return unit;
        }
    }

    /**
     * Types "1" and "2" show valueDesc, or "--" if it is empty, instead of the number. Any other
     * type, or an empty one, formats value through AppUtils2.toCeilIntString.
     */
    public String getDisplayValueStr(){
        if(!TextUtils.isEmpty(type) && (type.equals("1") || type.equals("2"))){
            return TextUtils.isEmpty(valueDesc)? "--":valueDesc;
        }else {
            return AppUtils2.toCeilIntString(value);
        }
    }

    public List<ParamInfoValue> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getParamCode() {
        return paramCode;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getValueDesc() {
        return valueDesc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setList(List<ParamInfoValue> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }

}
