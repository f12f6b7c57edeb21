/*
 * Describes an event type by code and name, with an untyped flag and a remark, and can be built
 * empty or from a code and name.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * 实体:事项类型
 */
public class EventType implements Serializable{
    public static final long serialVersionUID = 8451057912039401570L;

    public String code;//类型编码
    public String name;//类型名称
    public Object flag;//标志
    public String remark;//备注

    public EventType() {}

    /**
     * Stores the arguments unchanged, so a null stays null in the field although the getters
     * report it as an empty string.
     */
    public EventType(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return null == code ? "" : code;
    }

    /**
     * Returned as stored with no null default, unlike the String getters, so callers must check
     * for null and for the runtime type.
     */
    public Object getFlag() {
        return flag;
    }

    public String getName() {
        return null == name ? "" : name;
    }

    public String getRemark() {
        return null == remark ? "" : remark;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
