/*
 * Holds the same grid-node fields as XunJianRankInfo in a distinct class, used for
 * XunJianRank.baGrid. Getters and setters copy fields straight through, with no null or empty
 * handling.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class XunJianRankInfoJp implements Serializable {
    public static final long serialVersionUID = -6183355858872590866L;

    public String gridCode ;//编号
    public String gridDesc ;//描述
    /**
     * Defaults to 0 when absent, because it is a primitive int.
     */
    public int gridId ;
    public String	gridLevel	;//层级
    public String gridName	;//名称
    /**
     * Stored as a string even though gridId is an int, so comparing the two needs a conversion.
     */
    public String	gridParent	;//父级ID
    /**
     * Path and level are plain strings; no code here splits or checks them.
     */
    public String	gridPath	;//路径
    public String	gridSort	;//网格，河长

    public String getGridCode() {
        return gridCode;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public String getGridDesc() {
        return gridDesc;
    }

    public void setGridDesc(String gridDesc) {
        this.gridDesc = gridDesc;
    }

    public int getGridId() {
        return gridId;
    }

    public void setGridId(int gridId) {
        this.gridId = gridId;
    }

    public String getGridLevel() {
        return gridLevel;
    }

    public void setGridLevel(String gridLevel) {
        this.gridLevel = gridLevel;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public String getGridParent() {
        return gridParent;
    }

    public void setGridParent(String gridParent) {
        this.gridParent = gridParent;
    }

    public String getGridPath() {
        return gridPath;
    }

    public void setGridPath(String gridPath) {
        this.gridPath = gridPath;
    }

    public String getGridSort() {
        return gridSort;
    }

    public void setGridSort(String gridSort) {
        this.gridSort = gridSort;
    }
}
