/*
 * Holds one monitoring parameter reading (codes, name, value text, unit, time, level, order and
 * type) with display helpers on top. getValueStr uses the code field to choose how the value is
 * shown. One code gets AppUtils2.formatFloat of the parsed value, and two others show valueDesc
 * instead. Every other code, null or empty included, gets AppUtils2.formatCeilValue. getFloatValue
 * is the shared parser, and getLevelDesc and getParamCode add fallbacks so display code still gets
 * text when those fields are empty.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

import app.nav.AppUtils2;

/**
 * Four constructors fill different subsets of fields; anything not set stays null, or 0 for level,
 * order and type.
 */
public class JcParam implements Serializable {
    public static final long serialVersionUID = -4984232390888326766L;


    public String paramCode;
    public String value;
    public String name;
    public String valueDesc;
    public String code;
    public String unit;
    public String time;
    public int level;
    public int order;
    public String levelDesc;
    /**
     * Starts at 0; only the 13-argument and (int, String) constructors set it.
     */
    public int type =0;
    /**
     * Boxed ids may be null; only the 13-argument constructor sets them.
     */
    public Long dbId;
    public Long JcParamId;


    /**
     * Ids come first here, and levelDesc comes before order, unlike the 8-argument constructor.
     */
    public JcParam(Long dbId ,Long jcParamId ,String code, String name, String paramCode, String value, String valueDesc,
                   String unit, String time, int level,String levelDesc, int order,int type) {
        this.dbId = dbId;
        this.JcParamId = jcParamId;
        this.code = code;
        this.name = name;
        this.paramCode = paramCode;
        this.value = value;
        this.valueDesc = valueDesc;
        this.unit = unit;
        this.time = time;
        this.level = level;
        this.levelDesc = levelDesc;
        this.order = order;
        this.type=type;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public Long getJcParamId() {
        return JcParamId;
    }

    public void setJcParamId(Long jcParamId) {
        JcParamId = jcParamId;
    }

    public String getValueDesc() {
        return valueDesc;
    }

    public void setValueDesc(String valueDesc) {
        this.valueDesc = valueDesc;
    }



    public String getLevelDesc() {
        // A null or empty levelDesc yields "优", so callers get non-empty text; the stored field
        // itself is left unchanged.
        if (TextUtils.isEmpty(levelDesc)) {
            return "优";
        }
        return levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public JcParam() {
    }

    public JcParam(String code, String name, String paramCode, String value, String unit, String time, int level, int order) {
        this.code = code;
        this.name = name;
        this.paramCode = paramCode;
        this.value = value;
        this.unit = unit;
        this.time = time;
        this.level = level;
        this.order = order;
    }

    public JcParam(String paramCode, String value) {
        this.paramCode = paramCode;
        this.value = value;
    }

    public JcParam(int type, String paramCode) {
        this.type = type;
        this.paramCode = paramCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParamCode() {
        // Falls back to name when paramCode is null or empty; both paths go through
        // AppUtils2.toSubscriptLabel, so this getter does not return the stored field as is.
        if(TextUtils.isEmpty(paramCode)){
            return AppUtils2.toSubscriptLabel(name);
        }
        return AppUtils2.toSubscriptLabel(paramCode);
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getValueStr() {
        // The isEmpty guard stops a null code from throwing here; such a code drops to the last
        // branch.
        if(!TextUtils.isEmpty(code)&&code.equals("a21005")){
            return AppUtils2.formatFloat(getFloatValue());
        }else  if(!TextUtils.isEmpty(code)&&code.equals("a01007")){
            // For this code and the next, the raw value is ignored and valueDesc is returned,
            // which may be null.
            return getValueDesc();
        }else if(!TextUtils.isEmpty(code)&&code.equals("a01008")){
            return getValueDesc();
        }else{
            return AppUtils2.formatCeilValue(getFloatValue());
        }

    }

    public float getFloatValue(){
        // A null value makes parseFloat throw NullPointerException, and text such as "n/a" throws
        // NumberFormatException; both are caught, logged and turned into 0.
        try {
            return Float.parseFloat(value);
        } catch (Exception e){
            e.printStackTrace();
        }
        return 0f;
    }



    public String getValue() {
        // Null becomes "" here, while getValueSting below returns the raw field, null included.
        return value == null ? "" : value;
    }

    public String getValueSting() {

        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
