/*
 * Pairs a display name with a code; the only constructor takes both, and getters return "" for
 * null while setters store null as given.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class CommonListDialogEntity implements Serializable {

    public static final long serialVersionUID = 5774881613321348340L;
    public String name;
    public String code;

    /**
     * Either argument may be null and is stored as given.
     */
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
