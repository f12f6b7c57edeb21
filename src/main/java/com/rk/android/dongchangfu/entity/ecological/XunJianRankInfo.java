/*
 * Describes one grid node: code, description, numeric id, level, name, parent id, path and a sort
 * label, and is held in XunJianRank.gridInfo. Every accessor passes its field through unchanged,
 * so unset strings read as null.
 */
package com.rk.android.dongchangfu.entity.ecological;

import java.io.Serializable;

public class XunJianRankInfo implements Serializable {
    public static final long serialVersionUID = -6183355858872590866L;
    public String gridCode ;//编号
    public String gridDesc ;//描述
    /**
     * Primitive int, so a missing id reads 0 rather than null; the other fields here are strings.
     */
    public int gridId ;
    public String	gridLevel	;//层级
    public String gridName	;//名称
    /**
     * The parent id is kept as a string while gridId itself is an int, so matching a node to its
     * parent needs a conversion.
     */
    public String	gridParent	;//父级ID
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
