/*
 * Turns a chart axis value into text by indexing the labels list and wrapping with modulo.
 */
package app.map.handlers;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class StringAxisFormatter extends ValueFormatter {

    public List<String> labels;

    public StringAxisFormatter(BarLineChartBase<?> barLineChartBase) {

    }

    @Override
    public String getFormattedValue(float value) {
        // labels must be assigned and non-empty first; the float is truncated, so 4.7 with three
        // labels gives index 4 % 3 = 1.
        return labels.get((int)value % labels.size());
    }
}
