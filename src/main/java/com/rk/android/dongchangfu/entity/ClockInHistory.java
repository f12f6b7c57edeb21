/*
 * Holds one clock-in record as public String fields with getters and setters. The fields fall into
 * two groups. address, clockDate, clockId, clockTime, clockUser, clockX, clockY and insertTime are
 * null-guarded in both getter and setter. gridId, gridName, name, remark, stateId, stateName, type
 * and typeName pass null straight through. ClockInInfo groups lists of these records.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

public class ClockInHistory implements Serializable {

    public static final long serialVersionUID = 3130981975372991668L;

    public String address;             //打卡地址
    public String clockDate;           //打卡日期
    public String clockId;             //打卡记录id
    public String clockTime;           //打卡时间
    public String clockUser;           //打卡用户id
    /**
     * Both coordinates are unparsed strings. A null passed to setClockX or setClockY is stored as
     * "", so any numeric parse must handle empty input.
     */
    public String clockX;              //打卡X坐标
    public String clockY;              //打卡Y坐标
    public String gridId;              //所在网格ID
    public String gridName;            //所在网格名称
    public String insertTime;          //入库时间
    public String name;                //姓名
    public String remark;              //备注信息
    public String stateId;             //状态id
    public String stateName;           //状态名称
    public String type;                //打卡类型ID
    public String typeName;            //打卡类型名称

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getClockDate() {
        return clockDate == null ? "" : clockDate;
    }

    public String getClockId() {
        return clockId == null ? "" : clockId;
    }

    public String getClockTime() {
        return clockTime == null ? "" : clockTime;
    }

    public String getClockUser() {
        return clockUser == null ? "" : clockUser;
    }

    public String getClockX() {
        return clockX == null ? "" : clockX;
    }

    public String getClockY() {
        return clockY == null ? "" : clockY;
    }

    /**
     * Unlike the guarded getters above, this one and every getter below it up to getTypeName
     * return null when the field is unset. Callers must null-check before calling String methods
     * on the result.
     */
    public String getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public String getInsertTime() {
        return insertTime == null ? "" : insertTime;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setAddress(String address) {
        // This setter, like those for the other guarded fields, replaces null with "" at write
        // time, so the field itself holds "" after setAddress(null). A direct assignment to the
        // public field can still leave it null, which the getter then masks.
        this.address = address == null ? "" : address;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate == null ? "" : clockDate;
    }

    public void setClockId(String clockId) {
        this.clockId = clockId == null ? "" : clockId;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime == null ? "" : clockTime;
    }

    public void setClockUser(String clockUser) {
        this.clockUser = clockUser == null ? "" : clockUser;
    }

    public void setClockX(String clockX) {
        this.clockX = clockX == null ? "" : clockX;
    }

    public void setClockY(String clockY) {
        this.clockY = clockY == null ? "" : clockY;
    }

    public void setGridId(String gridId) {
        // Stores null unchanged, and getGridId then returns that null.
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime == null ? "" : insertTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
