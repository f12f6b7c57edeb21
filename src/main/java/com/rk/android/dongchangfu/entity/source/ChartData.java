/*
 * Bundles a named data series for MPAndroidChart as a list of Entry points, or a single named
 * value with its unit. The two-argument constructor fills the series shape and the three-argument
 * one fills the value shape, leaving the other fields null or 0.
 */
package com.rk.android.dongchangfu.entity.source;

import com.github.mikephil.charting.data.Entry;

import java.io.Serializable;
import java.util.List;

/**
 * 单个图表类型集合
 */
public class ChartData implements Serializable {

    public static final long serialVersionUID = -1125934404922862243L;

    public String name; //名称

    public String unit; //单位

    public float val; //数值

    /**
     * Only the list constructor or setEntrys fills this; after the value constructor it stays
     * null, so readers must check before iterating.
     */
    public List<Entry> entrys; //数据

    public ChartData(){}

    public ChartData(String name,List<Entry> entrys){
        this.name = name;
        this.entrys = entrys;
    }

    public ChartData(String name,String unit,float val){
        this.name = name;
        this.unit = unit;
        this.val = val;
    }

    public List<Entry> getEntrys() {
        return entrys;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public float getVal() {
        return val;
    }

    public void setEntrys(List<Entry> entrys) {
        this.entrys = entrys;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(float val) {
        this.val = val;
    }
}
