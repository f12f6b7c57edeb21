/*
 * Describes one responsible person: a numeric id and unit id, plus login name, name, phone and
 * position. String getters return "" for null. The int fields default to 0 when never set, so the
 * getters alone cannot tell a 0 id from a missing one.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * @Description: 负责人信息
 */

public class Responsible implements Serializable {
    public static final long serialVersionUID = 6732203902888602499L;

    public int id;
    public int unitId;
    public String loginName;
    public String name;
    /**
     * Kept as a string, so leading zeros and separators survive exactly as given.
     */
    public String phone;
    public String position;

    public int getId() {
        return id;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
