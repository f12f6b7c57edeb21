package com.rk.android.module_yingji.ui.ent.entity;

import java.io.Serializable;

/**
 * 国民经济行业分类：code 编码，parentCode 上级编码（顶级为 "0"）
 */
public class Industry implements Serializable {

    public String code;
    public String name;
    public String fullName;
    public String parentCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
