/*
 * Holds one registration-type entry (code, flag, note and type name) as a serializable value
 * object.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * description:登记注册类型
 */
public class Regist implements Serializable {
    public String code;
    public Integer flag;
    public String note;
    public String typeName;

    public String getCode() {
        return code;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getNote() {
        return note;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Shows the entry as typeName alone, for views that render items through toString; returns
     * null if typeName is unset.
     */
    @Override
    public String toString() {
        return this.typeName;
    }
}
