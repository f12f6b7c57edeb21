/*
 * Maps chart values to text from the labels list, which callers must assign and fill before use;
 * the chart argument is ignored.
 */
package app.chart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class LabelValueFormatter extends ValueFormatter {

    public List<String> labels;

    public LabelValueFormatter(BarLineChartBase<?> barLineChartBase) {
    }

    @Override
    public String getFormattedValue(float value) {
        if (value > 0) {

            // The cast runs before the modulo, so with three labels 4.7 becomes 4, giving index 1.
            return labels.get((int) value % labels.size());
        }
        // Zero and negative values all map to the first label.
        return labels.get(0);
    }
}
