/*
 * Supplies x-axis labels for a BarLineChartBase chart by mapping each axis value to a string from
 * a list given through setShowX.
 */
package com.rk.android.module_yingji.entity;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class XAxisFormatter extends ValueFormatter {
    public final BarLineChartBase<?> chart;
    public List<String> list;

    public XAxisFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }



    @Override
    public String getFormattedValue(float value) {
        // The cast truncates before the modulo wraps, so 7.6 with 5 labels gives index 2. setShowX
        // must first supply a non-empty list.
        return list.get((int) value % list.size());
    }

    public void setShowX(List<String> list){
        this.list = list;
    }
}
