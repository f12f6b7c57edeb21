package com.rk.android.module_yingji.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 检查表提交：检查人、企业、网格，以及每项检查内容的结果（checkTableRecords）
 */
public class CheckReportDto implements Serializable {

    public String userId;
    public String bussType;
    public String examineType;
    public String companyId;
    public String companyName;
    public String gridId;
    public String rummagerId;
    public String rummagerName;
    public List<ReportInfoBean.CheckTableRecordsBean> checkTableRecords;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }

    public String getExamineType() {
        return examineType;
    }

    public void setExamineType(String examineType) {
        this.examineType = examineType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGridId() {
        return gridId;
    }

    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    public String getRummagerId() {
        return rummagerId;
    }

    public void setRummagerId(String rummagerId) {
        this.rummagerId = rummagerId;
    }

    public String getRummagerName() {
        return rummagerName;
    }

    public void setRummagerName(String rummagerName) {
        this.rummagerName = rummagerName;
    }

    public List<ReportInfoBean.CheckTableRecordsBean> getCheckTableRecords() {
        return checkTableRecords;
    }

    public void setCheckTableRecords(List<ReportInfoBean.CheckTableRecordsBean> checkTableRecords) {
        this.checkTableRecords = checkTableRecords;
    }
}
