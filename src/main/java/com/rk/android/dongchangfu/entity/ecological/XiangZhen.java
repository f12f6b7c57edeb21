/*
 * Value object for one named place with a code, plus an optional area label and a count. It is
 * Serializable with a fixed serialVersionUID, so stored or passed instances stay compatible while
 * the fields change.
 */
package com.rk.android.dongchangfu.entity.ecological;

import android.text.TextUtils;

import java.io.Serializable;

public class XiangZhen implements Serializable {
    public String name;//地区名
    public String code;

    public static final long serialVersionUID = -8416169714778584056L;

    public XiangZhen(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Full form, used when an area and a count are known; the two-argument constructor above
     * leaves area null and num at 0.
     */
    public XiangZhen(String code, String name, String area, int count) {
        this.code = code;
        this.name = name;
        this.area = area;
        this.num = count;
    }
    public String area;
    public int num;

    public String getName() {
        return name;
    }
    /**
     * Display form of the name: a null or empty name yields "--", so a list row never shows a
     * blank.
     */
    public String getNameStr() {
        return TextUtils.isEmpty(name) ? "--" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Reads the num field; the count is stored under that name while its accessors use "count".
     */
    public int getCount() {
        return num;
    }

    public void setCount(int count) {
        this.num = count;
    }
}
