package app.chart2;

import com.github.mikephil.charting.components.YAxis;

/**
 * Turns a Y axis value into its axis label text.
 */
public interface AxisValueFormatterInterface {
	/**
	 * @param value			value to be formatted
	 * @param yAxis	object this value belongs to
	 */
	String getFormattedLabel(float value, YAxis yAxis);
}
