package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * Subjection relation of the dictionary (隶属关系), stored in the local database.
 */
public class Subjection implements Serializable {

    public static final long serialVersionUID = 1L;

    public Long id;
    public Integer flag;
    public String remark;
    public String subjectCode;
    public String subjectionName;

    public Subjection() {
    }

    public Subjection(Long id, Integer flag, String remark, String subjectCode, String subjectionName) {
        this.id = id;
        this.flag = flag;
        this.remark = remark;
        this.subjectCode = subjectCode;
        this.subjectionName = subjectionName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectionName() {
        return subjectionName;
    }

    public void setSubjectionName(String subjectionName) {
        this.subjectionName = subjectionName;
    }
}
