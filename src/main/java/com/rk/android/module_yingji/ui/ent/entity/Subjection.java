/*
 * Holds one subject entry with flag, remark, code and name as a serializable value object whose
 * text form is its name.
 */
package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * description:所属科目
 */
public class Subjection implements Serializable {
    public Integer flag;
    public String remark;
    public String subjectCode;
    public String subjectionName;

    public Integer getFlag() {
        return flag;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectionName() {
        return subjectionName;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectionName(String subjectionName) {
        this.subjectionName = subjectionName;
    }

    /**
     * Returns subjectionName rather than subjectCode, so items rendered through toString show the
     * name; the result is null until the name is set.
     */
    @Override
    public String toString() {
        return this.subjectionName;
    }
}
