/*
 * Serializable holder for one department shown on a map: ids, name, type, contact data and a
 * coordinate pair, with public fields plus matching getters and setters. EltaLinMapFragment reads
 * instances back out of a marker's extra Bundle, which is why the class is Serializable. It also
 * matches search text against deptName and uses deptLat and deptLot to move the camera.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.entity;

import java.io.Serializable;

/**
 * 疫情部门信息
 */

public class YQDeptInfo implements Serializable {

    //部门id
    public String deptId;
    //部门名称
    public String deptName;
    //部门类型id
    public String deptTypeId;
    //部门类型名称
    public String deptTypeName;
    /**
     * Key for this department's marker and its options in EltaLinMapFragment; the detail request
     * uses deptId instead.
     */
    public String oid;
    //人员信息
    public String people;
    //部门电话
    public String phone;

    /**
     * Latitude kept as text. EltaLinMapFragment.onItemClick skips the item when this or deptLot is
     * empty, and otherwise parses both with Double.parseDouble, so any non-empty value must be a
     * decimal number such as "30.5".
     */
    public String deptLat;
    public String deptLot;


    public String getDeptId() {
        return deptId;
    }

    public String getDeptLat() {
        return deptLat;
    }

    public String getDeptLot() {
        return deptLot;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptTypeId() {
        return deptTypeId;
    }

    public String getDeptTypeName() {
        return deptTypeName;
    }

    public String getOid() {
        return oid;
    }


    public String getPeople() {
        return people;
    }

    public String getPhone() {
        return phone;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptLat(String deptLat) {
        this.deptLat = deptLat;
    }

    public void setDeptLot(String deptLot) {
        this.deptLot = deptLot;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptTypeId(String deptTypeId) {
        this.deptTypeId = deptTypeId;
    }

    public void setDeptTypeName(String deptTypeName) {
        this.deptTypeName = deptTypeName;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
