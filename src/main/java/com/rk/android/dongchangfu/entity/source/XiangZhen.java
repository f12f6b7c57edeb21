/*
 * A serializable item holding a code, a name, an area and an int count. getNameStr supplies "--"
 * for an empty name, and the other accessors return fields unchanged.
 */
package com.rk.android.dongchangfu.entity.source;

import android.text.TextUtils;

import java.io.Serializable;

public class XiangZhen implements Serializable {
    public static final long serialVersionUID = -8416169714778584056L;
    public String code;
    public String name;
    public String area;
    /**
     * num is read and written through getCount and setCount, not getNum and setNum. It stays 0
     * when the two-argument constructor is used.
     */
    public int num;

    public XiangZhen(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public XiangZhen(String code, String name, String area, int num) {
        this.code = code;
        this.name = name;
        this.area = area;
        this.num = num;
    }

    public String getArea() {
        return area;
    }

    public String getCode() {
        return code;
    }

    public int getCount() {
        return num;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns "--" when name is null or empty. getName returns the raw value instead.
     */
    public String getNameStr(){
        if(TextUtils.isEmpty(name)){
            return "--";
        }else {
            return name;
        }
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int num) {
        this.num = num;
    }

    public void setName(String name) {
        this.name = name;
    }
}
