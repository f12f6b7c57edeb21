package com.rk.android.module.grid.entity;

import java.io.Serializable;

/**
 * 事件的一个处理操作（按钮）：名称、取值；showReformLimit 为 "1" 时需填写整改期限，opinionIsMust 为 "1" 时必须填写意见，isSaveGrid 为 "1" 时更换网格
 */
public class EventOperation implements Serializable {

    public String buttonName;
    public String buttonVal;
    public String showReformLimit;
    public String opinionIsMust;
    public String isSaveGrid;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getButtonVal() {
        return buttonVal;
    }

    public void setButtonVal(String buttonVal) {
        this.buttonVal = buttonVal;
    }

    public String getShowReformLimit() {
        return showReformLimit;
    }

    public void setShowReformLimit(String showReformLimit) {
        this.showReformLimit = showReformLimit;
    }

    public String getOpinionIsMust() {
        return opinionIsMust;
    }

    public void setOpinionIsMust(String opinionIsMust) {
        this.opinionIsMust = opinionIsMust;
    }

    public String getIsSaveGrid() {
        return isSaveGrid;
    }

    public void setIsSaveGrid(String isSaveGrid) {
        this.isSaveGrid = isSaveGrid;
    }


}
