package com.rk.android.dongchangfu.ui.service.report.entity;

import java.io.Serializable;

/**
 * 报告周期类型（日报告、周报告……）。checked 只在选择列表里使用。
 */
public class ReportType implements Serializable {

    public String id;
    public String name;
    public boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
