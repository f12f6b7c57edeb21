/*
 * Holds one business-scope entry (code, flag, note and scope name) as a serializable value object,
 * so it can be passed in intents or bundles.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * description:经营范围
 */
public class CompanyScope implements Serializable {
    public String code;
    public Integer flag;
    public String note;
    public String scopeName;

    public String getCode() {
        return code;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getNote() {
        return note;
    }

    public String getScopeName() {
        return scopeName;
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

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    /**
     * Returns scopeName alone, so a list or spinner that renders items through toString shows the
     * name; the result is null when the name was never set.
     */
    @Override
    public String toString() {
        return this.scopeName;
    }
}
