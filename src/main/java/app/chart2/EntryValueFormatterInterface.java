package app.chart2;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Turns one chart entry's value into the label text drawn for it.
 */
public interface EntryValueFormatterInterface extends com.github.mikephil.charting.formatter.IValueFormatter {

	/**
     * @param value		the value to be formatted
     * @param entry		the entry the value belongs to
     * @param dataSetIndex the index of the DataSet the entry in focus belongs to
     */
	String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
