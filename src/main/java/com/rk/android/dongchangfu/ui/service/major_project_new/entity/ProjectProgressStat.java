/*
 * Holds chart series for project progress: a list of codes, a list of names and three lists of
 * floats named v1, v2 and v3.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Accessors store and return the caller's list references as they are, so changes made to a list
 * after setV1 show through getV1, and lists never set read as null.
 */
public class ProjectProgressStat implements Serializable {
    public List<String> code;
    public List<String> name;
    public List<Float> v1;
    public List<Float> v2;
    public List<Float> v3;

    public List<String> getCode() {
        return code;
    }

    public void setCode(List<String> code) {
        this.code = code;
    }

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<Float> getV1() {
        return v1;
    }

    public void setV1(List<Float> v1) {
        this.v1 = v1;
    }

    public List<Float> getV2() {
        return v2;
    }

    public void setV2(List<Float> v2) {
        this.v2 = v2;
    }

    public List<Float> getV3() {
        return v3;
    }

    public void setV3(List<Float> v3) {
        this.v3 = v3;
    }
}
