/*
 * Serializable department with an id and a name, both mapped from null to an empty string by their
 * getters and setters.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;

public class DeptInfo implements Serializable{
    public static final long serialVersionUID = -9071105488548254704L;

    public String deptId;
    public String deptName;

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId == null ? "" : deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName == null ? "" : deptName;
    }


    /**
     * Returns the raw field, so it yields null when deptName was never set, unlike getDeptName.
     */
    @Override
    public String toString() {
        return deptName;
    }
}
