/*
 * Carries three alarm counts as a serializable bean that other code fills and reads through plain
 * getters and setters.
 */
package com.rk.android.dongchangfu.entity.source;

import java.io.Serializable;

/**
 * "今日数据"中的异常报警数据
 */
public class AlarmEntity implements Serializable {

    /**
     * Int fields default to 0, so a count the source never sets reads as zero rather than as
     * missing.
     */
    public int dtuCount; //DTU报警数量

    public int unitCount; //大气单元报警数量

    public int warnCount; //分类报警（报警）数量

    public int getDtuCount() {
        return dtuCount;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public int getWarnCount() {
        return warnCount;
    }

    public void setDtuCount(int dtuCount) {
        this.dtuCount = dtuCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public void setWarnCount(int warnCount) {
        this.warnCount = warnCount;
    }
}
