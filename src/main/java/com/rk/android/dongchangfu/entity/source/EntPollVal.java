/*
 * Holds one coded reading: code and codeName, the latest val with its unit, datatime and
 * standarValue, an ischaobiao string, and a list of EntPollData points for its series.
 * EntOutletVal keeps lists of these.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.List;

/**
 * 排口最近数值
 */
public class EntPollVal implements Serializable {

    public static final long serialVersionUID = -6516750410889565518L;

    public String code; //污染物code

    public String codeName; //污染物名称

    /**
     * Null until set; each EntPollData element parses its own value only when getVal is called.
     */
    public List<EntPollData> data; //排口数值

    public String datatime;

    /**
     * Stored as text, so callers compare it as a string.
     */
    public String ischaobiao; //是否超标

    public String standarValue;

    public String unit;

    /**
     * A raw string; unlike EntPollData.getVal, getVal here does no parsing and may return null or
     * empty.
     */
    public String val;

    public String getCode() {
        return code;
    }

    public String getCodeName() {
        return codeName;
    }

    public List<EntPollData> getData() {
        return data;
    }

    public String getDatatime() {
        return datatime;
    }

    public String getIschaobiao() {
        return ischaobiao;
    }

    public String getStandarValue() {
        return standarValue;
    }

    public String getUnit() {
        return unit;
    }

    public String getVal() {
        return val;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setData(List<EntPollData> data) {
        this.data = data;
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }

    public void setIschaobiao(String ischaobiao) {
        this.ischaobiao = ischaobiao;
    }

    public void setStandarValue(String standarValue) {
        this.standarValue = standarValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
