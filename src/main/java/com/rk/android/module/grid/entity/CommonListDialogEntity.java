/*
 * Serializable name and code pair, where name is the text to display. The getters return an empty
 * string for null, but the constructor and setters store null as passed.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;

public class CommonListDialogEntity implements Serializable {
    public static final long serialVersionUID = 5774881613321348340L;
    public String name;//名称，要显示的名称
    public String code;//编号

    public CommonListDialogEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
