/*
 * Formats Y-axis labels with thousands grouping and a fixed number of decimals, which the
 * constructor sets once.
 */
package app.chart2;

import com.github.mikephil.charting.components.YAxis;

import java.text.DecimalFormat;

import app.json.CommonHelper;

public class AxisValueFormatter implements AxisValueFormatterInterface {

	public DecimalFormat format;
	
	public AxisValueFormatter(int max) {
		// Builds the fraction part as a dot followed by max zeros, e.g. max 2 gives ".00", so
		// 1234.5 prints "1,234.50". A max of 0 or less adds nothing, so values round to whole
		// numbers.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < max; i++) {
			if (i == 0) {
				buffer.append(".");
			}
			buffer.append("0");
		}
		format = new DecimalFormat(CommonHelper.newBuilderSingle("###,###,###,##0").append(buffer.toString()).toString());
	}
	
	@Override
	public String getFormattedLabel(float value, YAxis yAxis) {
		return format.format(value);
	}

	
}
