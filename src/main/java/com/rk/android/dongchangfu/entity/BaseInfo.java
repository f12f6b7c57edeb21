package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 重大项目 - 基本信息的一行: name and value.
 */
public class BaseInfo implements Serializable {
    public String name;
    public String val;

    public BaseInfo() {
    }

    public BaseInfo(String name, String val) {
        this.name = name;
        this.val = val;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

}
