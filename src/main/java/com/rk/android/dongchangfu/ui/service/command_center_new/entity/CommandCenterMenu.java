/*
 * Holds one command center menu entry: a type code, a display name and a count as a string, with a
 * two-argument constructor that leaves the count null.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.entity;

import java.io.Serializable;

public class CommandCenterMenu implements Serializable {
    public String typeId;
    public String typeName;
    public String typeCount;

    public CommandCenterMenu() {}

    public CommandCenterMenu(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeCount() {
        return typeCount;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeCount(String typeCount) {
        this.typeCount = typeCount;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Anything that renders this object through toString shows only typeName. It returns null if
     * no name has been set.
     */
    @Override
    public String toString() {
        return typeName;
    }
}
