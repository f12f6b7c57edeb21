/*
 * Serializable node of a grid tree. Each BaGrid holds its code, name, description, level, sort
 * order, parent id and path, plus its child nodes in childList. String getters and setters map
 * null to an empty string, while the Integer level and sort values and the child list are stored
 * as given.
 */
package com.rk.android.module.grid.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaGrid implements Serializable {
    public static final long serialVersionUID = 8653744527285815102L;

    public String gridCode; //网格编号
    public String gridDesc; //网格描述
    public String gridId;   //网格ID
    public Integer gridLevel; //网格层级
    public String gridName; //网格名称
    public String gridParent;//父网格ID
    public String gridPath;  //网格路径
    public Integer gridSort;  //顺序号
    public List<BaGrid> childList;//子菜单

    /**
     * Returns a new empty list when childList is null. Items added to that list are not kept on
     * this object, so use setChildList to attach children.
     */
    public List<BaGrid> getChildList() {
        return childList == null ? new ArrayList<BaGrid>() : childList;
    }

    public String getGridCode() {
        return gridCode == null ? "" : gridCode;
    }

    public String getGridDesc() {
        return gridDesc == null ? "" : gridDesc;
    }

    public String getGridId() {
        return gridId == null ? "" : gridId;
    }

    /**
     * May return null; unboxing it into an int would throw NullPointerException.
     */
    public Integer getGridLevel() {
        return gridLevel;
    }

    public String getGridName() {
        return gridName == null ? "" : gridName;
    }

    public String getGridParent() {
        return gridParent == null ? "" : gridParent;
    }

    public String getGridPath() {
        return gridPath == null ? "" : gridPath;
    }

    /**
     * Like getGridLevel, this may return null.
     */
    public Integer getGridSort() {
        return gridSort;
    }

    /**
     * Stores null as given, which getChildList then reports as an empty list.
     */
    public void setChildList(List<BaGrid> childList) {
        this.childList = childList;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode == null ? "" : gridCode;
    }

    public void setGridDesc(String gridDesc) {
        this.gridDesc = gridDesc == null ? "" : gridDesc;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId == null ? "" : gridId;
    }

    public void setGridLevel(Integer gridLevel) {
        this.gridLevel = gridLevel;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName == null ? "" : gridName;
    }

    public void setGridParent(String gridParent) {
        this.gridParent = gridParent == null ? "" : gridParent;
    }

    public void setGridPath(String gridPath) {
        this.gridPath = gridPath == null ? "" : gridPath;
    }

    public void setGridSort(Integer gridSort) {
        this.gridSort = gridSort;
    }
}
