/*
 * Serializable selectable item for a nested list: a cause code and name, a grid id, code and name,
 * an optional list of child Cause items, and a checked flag that starts false. Only causeCode and
 * causeName are normalized from null to an empty string. The grid fields and subGridList are
 * returned exactly as stored and may be null.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;
import java.util.List;

public class Cause implements Serializable {
    public static final long serialVersionUID = -2845620915775738968L;

    public String causeCode;
    public String causeName;
    public String gridCode;
    public String gridId;
    public String gridName;
    public List<Cause> subGridList;//子cause列表
    public boolean isChecked = false;//选中状态，默认不选中

    /**
     * Sets only the grid id and name. The cause fields stay null until set, though their getters
     * still return an empty string.
     */
    public Cause(String gridId, String gridName) {
        this.gridId = gridId;
        this.gridName = gridName;
    }

    public String getCauseCode() {
        return causeCode == null ? "" : causeCode;
    }

    public String getCauseName() {
        return causeName == null ? "" : causeName;
    }

    public String getGridCode() {
        return gridCode;
    }

    public String getGridId() {
        return gridId;
    }

    public String getGridName() {
        return gridName;
    }

    /**
     * Returns null when no children were set, unlike BaGrid.getChildList.
     */
    public List<Cause> getSubGridList() {
        return subGridList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setCauseCode(String causeCode) {
        this.causeCode = causeCode == null ? "" : causeCode;
    }

    public void setCauseName(String causeName) {
        this.causeName = causeName == null ? "" : causeName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setSubGridList(List<Cause> subGridList) {
        this.subGridList = subGridList;
    }

}
