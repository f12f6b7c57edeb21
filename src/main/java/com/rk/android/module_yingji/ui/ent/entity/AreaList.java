package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * 行政区划
 */
public class AreaList implements Serializable {

    public String id;
    public String name;
    public String areaCode;
    public String areaName;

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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
