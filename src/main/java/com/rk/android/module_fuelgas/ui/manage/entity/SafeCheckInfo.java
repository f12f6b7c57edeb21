/*
 * Holds one safety spot check record: its time span, the comp and supply it covers, the exa ids,
 * the creator and empName, the qc id, name and progress status, and a unit type. Every field is a
 * public string with a getter and setter that only copy the value, so times, status and ids are
 * neither parsed nor checked. Serializable with no declared serialVersionUID, so the runtime
 * derives one from the field set.
 */
package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;

/***
 * 安全抽检
 */
public class SafeCheckInfo implements Serializable {

    /**
     * Times are strings; nothing here parses them or ensures beginTime is no later than endTime,
     * so a reversed span is stored as given.
     */
    public String beginTime; /*开始时间*/
    public String compId;
    public String compName;
    public String compType;
    public String createId;
    public String createName;
    public String empName;
    public String endTime; /*结束时间*/
    /**
     * exaId and exaName are set independently, so one can change without the other; the same holds
     * for qcId with qcName and supplyId with supplyName.
     */
    public String exaId;
    public String exaName;
    public String gridId;
    public String qcId;
    public String qcName;
    /**
     * Progress status is text, not an enum or number, so any value is accepted; compare it with
     * equals rather than ==.
     */
    public String qcStatus; /*抽查进度状态*/
    public String supplyId;
    public String supplyName;
    public String unitType;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCompId() {
        return compId;
    }

    public String getCompName() {
        return compName;
    }

    public String getCompType() {
        return compType;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getEmpName() {
        return empName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExaId() {
        return exaId;
    }

    public String getExaName() {
        return exaName;
    }

    public String getGridId() {
        return gridId;
    }

    public String getQcId() {
        return qcId;
    }

    public String getQcName() {
        return qcName;
    }

    public String getQcStatus() {
        return qcStatus;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public void setCompType(String compType) {
        this.compType = compType;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExaId(String exaId) {
        this.exaId = exaId;
    }

    public void setExaName(String exaName) {
        this.exaName = exaName;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    public void setQcName(String qcName) {
        this.qcName = qcName;
    }

    public void setQcStatus(String qcStatus) {
        this.qcStatus = qcStatus;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
