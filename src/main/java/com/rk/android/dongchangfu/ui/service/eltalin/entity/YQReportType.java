/*
 * Serializable holder for one report type: an oid key, the type's text and an int reportTypeSort,
 * each with a getter and a setter; reportTypeSort is 0 until it is set.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.entity;

import java.io.Serializable;

/**
 * 上报信息
 */

public class YQReportType implements Serializable {

    public String oid;

    public String reportType;

    public int reportTypeSort;

    public String getOid() {
        return oid;
    }

    public String getReportType() {
        return reportType;
    }

    public int getReportTypeSort() {
        return reportTypeSort;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportTypeSort(int reportTypeSort) {
        this.reportTypeSort = reportTypeSort;
    }
}
