package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * An administrative area of the area lists (street, town…): its code and name.
 */
public class AreaList implements Serializable {

    public static final long serialVersionUID = 1L;

    public String id;
    public String name;
    // Some answers name the fields areaCode / areaName instead.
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
        return areaCode != null ? areaCode : id;
    }

    public String getAreaName() {
        return areaName != null ? areaName : name;
    }
}
