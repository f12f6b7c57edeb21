/*
 * Holds one row of start and completion statistics: a name, project counts, a formatted
 * percentage, a state code and name, and a row number. Accessors pass values through unchanged, so
 * unset strings read as null and counts as 0.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

//复工开竣工
public class ResumeWorkBean implements Serializable {

//{"name":"市级","openNum":0,"num":1,"persent":"0.00%","projectNum":1,"rowNum":4,"stateCode":"openNum","stateName":"未开工"}

    public String name;//名称
    public int num;//项目数量
    public int openNum;//可开竣项目工数量
    public String persent;//占比

    public String stateCode;
    public String stateName;

    public int projectNum;//项目总数量

    public int rowNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOpenNum() {
        return openNum;
    }

    public void setOpenNum(int openNum) {
        this.openNum = openNum;
    }

    /**
     * persent is kept as the formatted text it arrives in, such as "0.00%" in the sample above; no
     * code here derives it from openNum, num or projectNum.
     */
    public String getPersent() {
        return persent;
    }

    public void setPersent(String persent) {
        this.persent = persent;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public int getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(int projectNum) {
        this.projectNum = projectNum;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }
}
