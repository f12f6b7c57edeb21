/*
 * Groups a unit's id and name with two lists of Responsible people, leader and person. When a list
 * field is null, its getter returns a fresh empty ArrayList without storing it, so items added to
 * that returned list are lost. Use setLeader or setPerson to attach a list that persists.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 负责人单位信息
 */

public class ResponsibleUnit implements Serializable {
    public static final long serialVersionUID = -1247212448648665650L;

    public int id;
    public String unitName;
    public List<Responsible> leader;
    public List<Responsible> person;

    public int getId() {
        return id;
    }

    public List<Responsible> getLeader() {
        return leader == null ? new ArrayList<Responsible>() : leader;
    }

    public List<Responsible> getPerson() {
        return person == null ? new ArrayList<Responsible>() : person;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeader(List<Responsible> leader) {
        this.leader = leader;
    }

    public void setPerson(List<Responsible> person) {
        this.person = person;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
