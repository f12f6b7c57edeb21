/*
 * Carries one category record (codes, name, flag and remark) as a plain serializable object whose
 * public fields the accessors read and write without any checks.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * description:所属大类别
 */
public class Kind implements Serializable {
    /**
     * Boxed Integer, so flag stays null until it is set, and unboxing it into an int would then
     * throw.
     */
    public Integer flag;
    public String kindCode;
    public String kindName;
    public String pcode;
    public String remark;

    public Integer getFlag() {
        return flag;
    }

    public String getKindCode() {
        return kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public String getPcode() {
        return pcode;
    }

    public String getRemark() {
        return remark;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
