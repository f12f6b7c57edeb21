package com.rk.android.module_fuelgas.entity;

import java.io.Serializable;

/**
 * 字典项：dictCode 编码，dictLabel 显示名，dictValue 值
 */
public class DictBean implements Serializable {

    public String dictCode;
    public String dictLabel;
    public String dictValue;

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    /** The label, as a list of dictionary items shows it (the company-type chooser). */
    @Override
    public String toString() {
        return dictLabel;
    }
}
