/*
 * Holds one statistics row for a project sub-item: name, row and project numbers, three investment
 * amounts as doubles and a percentage already formatted as text. Accessors pass values straight
 * through, so the doubles default to 0.0 and the strings to null when unset.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.entity;

import java.io.Serializable;

//项目细项的实体
public class ProjectStatProgress implements Serializable {

    public String name;//细项名称
    public int rowNum;//细项行号
    public int projectNum;//细项项目数量
    public double yearComplete;//年度完成
    public double totalInvestment;//累计投资
    public String persent;//百分比
    public double plannedInvestment;//计划总投资


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getYearComplete() {
        return yearComplete;
    }

    public void setYearComplete(double yearComplete) {
        this.yearComplete = yearComplete;
    }

    public double getTotalInvestment() {
        return totalInvestment;
    }

    public void setTotalInvestment(double totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    /**
     * persent is stored as given; nothing here computes it from yearComplete, totalInvestment or
     * plannedInvestment, so it stays as set even when those amounts change.
     */
    public String getPersent() {
        return persent;
    }

    public void setPersent(String persent) {
        this.persent = persent;
    }

    public double getPlannedInvestment() {
        return plannedInvestment;
    }

    public void setPlannedInvestment(double plannedInvestment) {
        this.plannedInvestment = plannedInvestment;
    }
}
