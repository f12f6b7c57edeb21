package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class UnifiedVideo implements Serializable {

    public String id;
    public String name;
    public int unitLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnitLevel() {
        return unitLevel;
    }

    public void setUnitLevel(int unitLevel) {
        this.unitLevel = unitLevel;
    }

}
