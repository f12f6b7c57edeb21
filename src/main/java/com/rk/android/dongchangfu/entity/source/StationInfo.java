package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * 站点（编码和名称）
 */
public class StationInfo implements Serializable {
    public static final long serialVersionUID = 1L;
    public String code;
    public String name;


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
}
