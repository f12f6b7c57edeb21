/*
 * Carries one check project record as public string fields plus an Integer status and an image
 * address, each with a getter and setter that only read or write the field. Fields can also be set
 * directly, so the accessors add no checks, and any value may be null. Serializable with no
 * declared serialVersionUID, so the runtime derives one from the class shape, and adding, removing
 * or retyping a field changes it.
 */
package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;

public class CheckProject implements Serializable {

    /**
     * qcId, qcProId, proId, exaId and unitId are separate strings; nothing here ties them to each
     * other or to any other record.
     */
    public String qcId;
    public String qcProId;
    public String proId;
    public String proName;
    public String exaId;
    public String exaName;
    public String proType; //项目类型
    public String proContent; //项目内容
    public String proMethod; //项目方法
    public String proRemark; //备注
    public String unitId;
    public String unitName;
    /**
     * Boxed Integer, so it is null until set; unboxing it to int without a null check throws
     * NullPointerException.
     */
    public Integer exaStatus;//检查状态
    /**
     * Stored as a plain string; nothing here checks that it is a valid address or that it is
     * non-empty.
     */
    public String imgUrl1;


    public String getQcId() {
        return qcId;
    }

    public String getQcProId() {
        return qcProId;
    }

    public String getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    public String getExaId() {
        return exaId;
    }

    public String getExaName() {
        return exaName;
    }

    public String getProType() {
        return proType;
    }

    public String getProContent() {
        return proContent;
    }

    public String getProMethod() {
        return proMethod;
    }

    public String getProRemark() {
        return proRemark;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public Integer getExaStatus() {
        return exaStatus;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    public void setQcProId(String qcProId) {
        this.qcProId = qcProId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public void setExaId(String exaId) {
        this.exaId = exaId;
    }

    public void setExaName(String exaName) {
        this.exaName = exaName;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProContent(String proContent) {
        this.proContent = proContent;
    }

    public void setProMethod(String proMethod) {
        this.proMethod = proMethod;
    }

    public void setProRemark(String proRemark) {
        this.proRemark = proRemark;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setExaStatus(Integer exaStatus) {
        this.exaStatus = exaStatus;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }
}
