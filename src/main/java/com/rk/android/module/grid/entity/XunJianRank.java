package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 网格排名：网格名称、事件总数、结案（及时）率
 */
public class XunJianRank implements Serializable {

    public String gridId;
    public String gridName;
    public int totalNum;
    public String targetRate;

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTargetRate() {
        return targetRate;
    }

    public void setTargetRate(String targetRate) {
        this.targetRate = targetRate;
    }


}
