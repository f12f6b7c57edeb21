/*
 * Holds one window type as a code and name pair. Both getters return an empty string for null, and
 * the setters store values unchanged.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 实体:窗口类型列表
 */
public class FwznList implements Serializable{
    public static final long serialVersionUID = 1863691043283306330L;

    public String code;
    public String name;

    public String getCode() {
        return null == code ? "" : code;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
