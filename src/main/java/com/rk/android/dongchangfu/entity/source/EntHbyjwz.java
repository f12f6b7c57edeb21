package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 企业环保违章（序号、类型、名称、单位、整改期限）
 */
public class EntHbyjwz implements Serializable {
    public static final long serialVersionUID = 1L;
    public int num;
    public String typeName;
    public String name;
    public String unit;
    public String limitTime;


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
}
