/*
 * Groups a list of EnvAlarmDetail records under one airCode and airName, as a serializable bean
 * filled and read through plain accessors.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;
import java.util.List;

/**
 * 环境异常预警
 */
public class EnvAlarm implements Serializable {

    public static final long serialVersionUID = -4579874599909791148L;

    public String airCode; //环境设备code

    public String airName; //环境设备名称

    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    public List<EnvAlarmDetail> dataList; //报警列表

    public String getAirCode() {
        return airCode;
    }

    public String getAirName() {
        return airName;
    }

    public List<EnvAlarmDetail> getDataList() {
        return dataList;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public void setAirName(String airName) {
        this.airName = airName;
    }

    public void setDataList(List<EnvAlarmDetail> dataList) {
        this.dataList = dataList;
    }
}
