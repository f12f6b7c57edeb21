package com.rk.android.module.grid.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 流程节点的自定义状态：状态名称及该状态下可做的操作
 */
public class FlNodeCustomStatus implements Serializable {

    public String statusCode;
    public String statusName;
    public List<EventOperation> operateList;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<EventOperation> getOperateList() {
        return operateList;
    }

    public void setOperateList(List<EventOperation> operateList) {
        this.operateList = operateList;
    }


}
