package com.rk.android.dongchangfu.ui.service.report.entity;

import java.io.Serializable;

/**
 * 运营分析报告：一个周期（typeNameStart～typeNameEnd）的报告文件。
 */
public class ReportBean implements Serializable {

    public String id;
    //报告类型（1 日 2 周 3 月 4 季 5 年）
    public String type;
    //周期开始，如 2020-05-17、2020 第3周
    public String typeNameStart;
    public String typeNameEnd;
    //业务类型
    public String bussType;
    public String bussTypeName;
    //文件，PicEntity 数组的 JSON
    public String file;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeNameStart() {
        return typeNameStart;
    }

    public void setTypeNameStart(String typeNameStart) {
        this.typeNameStart = typeNameStart;
    }

    public String getTypeNameEnd() {
        return typeNameEnd;
    }

    public void setTypeNameEnd(String typeNameEnd) {
        this.typeNameEnd = typeNameEnd;
    }

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType;
    }

    public String getBussTypeName() {
        return bussTypeName;
    }

    public void setBussTypeName(String bussTypeName) {
        this.bussTypeName = bussTypeName;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
