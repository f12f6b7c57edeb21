package com.rk.android.dongchangfu.entity.yyyd;

import java.io.Serializable;

/**
 * Key-control type of the dictionary (重点管控类型), stored in the local database.
 */
public class CtrlType implements Serializable {

    public static final long serialVersionUID = 1L;

    public Long id;
    public String key;
    public String value;

    public CtrlType() {
    }

    public CtrlType(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
