/*
 * Holds one row of procedure statistics: a name, two integer counts, a percentage already
 * formatted as text, and row and project numbers. Accessors pass values through unchanged, so name
 * and persent can be null while the int fields default to 0.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

//项目手续
public class ProjectProceduresBean implements Serializable {
    public String name;//单位
    public int shouldNum;//规划目标
    public int realNum;//实际完成
    public String persent;//完成百分比
    public int rowNum; //单位行列号
    public int projectNum;//项目数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShouldNum() {
        return shouldNum;
    }

    public void setShouldNum(int shouldNum) {
        this.shouldNum = shouldNum;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    /**
     * Nothing here derives persent from shouldNum and realNum; it keeps whatever string was set.
     */
    public String getPersent() {
        return persent;
    }

    public void setPersent(String persent) {
        this.persent = persent;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(int projectNum) {
        this.projectNum = projectNum;
    }
}
