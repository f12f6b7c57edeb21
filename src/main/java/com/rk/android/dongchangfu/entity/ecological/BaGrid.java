/*
 * Describes one grid entry with text fields for code, name, description and path, and boxed
 * Integer fields for id, level, parent and sort order. Getters and setters pass values straight
 * through, so any of them may be null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class BaGrid implements Serializable {
    /**
     * Explicit serial version. Serialized instances stay readable across rebuilds only while this
     * value is left unchanged.
     */
    public static final long serialVersionUID = 8653744527285815102L;
    public String gridCode;
    public String gridDesc;
    /**
     * Integer rather than int, so an absent value stays null. Unboxing a null value into an int
     * throws NullPointerException.
     */
    public Integer gridId;
    public Integer gridLevel;
    public String gridName;
    public Integer gridParent;
    public String gridPath;
    public Integer gridSort;

    public String getGridCode() {
        return gridCode;
    }

    public String getGridDesc() {
        return gridDesc;
    }

    public Integer getGridId() {
        return gridId;
    }

    public Integer getGridLevel() {
        return gridLevel;
    }

    public String getGridName() {
        return gridName;
    }

    public Integer getGridParent() {
        return gridParent;
    }

    public String getGridPath() {
        return gridPath;
    }

    public Integer getGridSort() {
        return gridSort;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridDesc(String gridDesc) {
        this.gridDesc = gridDesc;
    }

    public void setGridId(Integer gridId) {
        this.gridId = gridId;
    }

    public void setGridLevel(Integer gridLevel) {
        this.gridLevel = gridLevel;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public void setGridParent(Integer gridParent) {
        this.gridParent = gridParent;
    }

    public void setGridPath(String gridPath) {
        this.gridPath = gridPath;
    }

    public void setGridSort(Integer gridSort) {
        this.gridSort = gridSort;
    }


}
