/*
 * Holds one grid's clock-in tallies, split into a morning group and an afternoon group of four
 * counters each, together with the grid and the user they belong to. Every field is a String and
 * every getter returns the stored value unchanged, so any of them can be null until it is set.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/**
 * Describe:网格打卡
 */

public class GridCheck implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or renaming a field changes it and makes older serialized instances unreadable.
     */
    public String name;
    /**
     * Counters are kept as text; summing them needs parsing, and a null or non-numeric value makes
     * Integer.parseInt throw.
     */
    public String amNormal;
    public String amLost;
    public String amLate;
    public String amEarly;
    /**
     * The afternoon counters mirror the four morning ones field for field.
     */
    public String pmNormal;
    public String pmLost;
    public String pmLate;
    public String pmEarly;
    public String clockUser;
    public String gridId;
    public String gridName;

    /**
     * Returns null when the field was never set, unlike the getters in FwznTheme and Knowledge,
     * which map null to "".
     */
    public String getAmEarly() {
        return amEarly;
    }

    public String getAmLate() {
        return amLate;
    }

    public String getAmLost() {
        return amLost;
    }

    public String getAmNormal() {
        return amNormal;
    }

    public String getClockUser() {
        return clockUser;
    }

    public String getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public String getName() {
        return name;
    }

    public String getPmEarly() {
        return pmEarly;
    }

    public String getPmLate() {
        return pmLate;
    }

    public String getPmLost() {
        return pmLost;
    }

    public String getPmNormal() {
        return pmNormal;
    }

    public void setAmEarly(String amEarly) {
        this.amEarly = amEarly;
    }

    public void setAmLate(String amLate) {
        this.amLate = amLate;
    }

    public void setAmLost(String amLost) {
        this.amLost = amLost;
    }

    public void setAmNormal(String amNormal) {
        this.amNormal = amNormal;
    }

    public void setClockUser(String clockUser) {
        this.clockUser = clockUser;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPmEarly(String pmEarly) {
        this.pmEarly = pmEarly;
    }

    public void setPmLate(String pmLate) {
        this.pmLate = pmLate;
    }

    public void setPmLost(String pmLost) {
        this.pmLost = pmLost;
    }

    public void setPmNormal(String pmNormal) {
        this.pmNormal = pmNormal;
    }
}
