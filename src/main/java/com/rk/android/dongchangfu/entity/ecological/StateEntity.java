package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class StateEntity implements Serializable {

    public String name;
    public String value;
    public String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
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

}
