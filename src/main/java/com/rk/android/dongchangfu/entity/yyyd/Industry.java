package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * Industry of the dictionary (行业), a tree by parentCode ("0" at the top), stored in the local database.
 */
public class Industry implements Serializable {

    public static final long serialVersionUID = 1L;

    public Long id;
    public String code;
    public String name;
    public String parentCode;
    public String fullName;

    public Industry() {
    }

    public Industry(Long id, String code, String name, String parentCode, String fullName) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
        this.fullName = fullName;
    }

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

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
