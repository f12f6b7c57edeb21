/*
 * A serializable record of a department: an int level, a boolean flag and four string fields, each
 * with a plain getter and setter. Unlike most sibling entities, its getters pass null through
 * unchanged.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape; adding or removing
 * members changes it and stops older serialized copies from being read.
 */
public class Department implements Serializable {

    public int level;
    public String areaCard;
    public boolean flag;
    public String name;
    public String superId;
    public String idCard;

    public String getAreaCard() {
        return areaCard;
    }

    public void setAreaCard(String areaCard) {
        this.areaCard = areaCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }



}
