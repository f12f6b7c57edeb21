/*
 * Describes one grid node in a hierarchy: its own id, code and name, a link to its parent by
 * number, its level and sort position, and the people attached to it. Getters return fields
 * unchanged, so the Strings and the list may be null while the ints default to 0.
 */
package com.rk.android.dongchangfu.entity;

import java.io.Serializable;
import java.util.List;

public class GridInfo implements Serializable {
    public static final long serialVersionUID = -7903349260199069622L;
    /**
     * As an int, a missing id reads as 0, which cannot be told apart from a real id of 0.
     */
    public int gridId; // 网格id
    public String gridCode; // 网格code
    public String gridName; // 网格名称
    public String gridDesc; // 网格描述
    /**
     * The parent is held as an int, not as a GridInfo reference, so walking up the hierarchy needs
     * a lookup by that number.
     */
    public int gridParent; // 网格上级序号
    public String gridPath; // 网格上级名称
    public int gridLevel; // 网格级别
    public int gridSort; // 网格排序
    public List<GridPeople> userList;

    public String getGridCode() {
        return gridCode;
    }

    public String getGridDesc() {
        return gridDesc;
    }

    public int getGridId() {
        return gridId;
    }

    public int getGridLevel() {
        return gridLevel;
    }

    public String getGridName() {
        return gridName;
    }

    public int getGridParent() {
        return gridParent;
    }

    public String getGridPath() {
        return gridPath;
    }

    public int getGridSort() {
        return gridSort;
    }

    /**
     * Returns the stored list or null; callers iterating it must check for null first.
     */
    public List<GridPeople> getUserList() {
        return userList;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridDesc(String gridDesc) {
        this.gridDesc = gridDesc;
    }

    public void setGridId(int gridId) {
        this.gridId = gridId;
    }

    public void setGridLevel(int gridLevel) {
        this.gridLevel = gridLevel;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setGridParent(int gridParent) {
        this.gridParent = gridParent;
    }

    public void setGridPath(String gridPath) {
        this.gridPath = gridPath;
    }

    public void setGridSort(int gridSort) {
        this.gridSort = gridSort;
    }

    public void setUserList(List<GridPeople> userList) {
        this.userList = userList;
    }
}
