/*
 * Carries three lists of chart data, names as strings and should and fact as integers, with plain
 * accessors that store and return the same list references without copying or null handling.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 项目统计要的数据
 */
public class ProjectProcedureStat implements Serializable {
    public List<String> name;
    public List<Integer> should;
    public List<Integer> fact;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<Integer> getShould() {
        return should;
    }

    public void setShould(List<Integer> should) {
        this.should = should;
    }

    public List<Integer> getFact() {
        return fact;
    }

    public void setFact(List<Integer> fact) {
        this.fact = fact;
    }
}
