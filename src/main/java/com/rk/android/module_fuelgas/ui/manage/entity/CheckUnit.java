package com.rk.android.module_fuelgas.ui.manage.entity;

import java.io.Serializable;

/**
 * 检查单位
 */
public class CheckUnit implements Serializable {

    public String unitId;
    public String unitName;

    public CheckUnit() {
    }

    public CheckUnit(String unitId, String unitName) {
        this.unitId = unitId;
        this.unitName = unitName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
