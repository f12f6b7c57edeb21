/*
 * Formats values as percentages with grouping and one decimal, using one shared DecimalFormat for
 * both chart entry labels and Y-axis labels.
 */
package app.chart2;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

import com.github.mikephil.charting.utils.ViewPortHandler;

public class PercentValueFormatter implements EntryValueFormatterInterface, AxisValueFormatterInterface {

	public DecimalFormat format;
	
	public PercentValueFormatter() {
		format = new DecimalFormat("###,###,##0.0");
	}
	
	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		// The value is printed as given, with no multiplication by 100, e.g. 1234.56 becomes
		// "1,234.6 %".
		return format.format(value) + " %";
	}

	@Override
	public String getFormattedLabel(float value, YAxis yAxis) {
		return format.format(value) + " %";
	}


}
