package app.chart2;

import com.rk.android.dongchangfu.chart.data.Entry;

import viewport.ViewPortHandler;

/**
 * Turns one chart entry's value into the label text drawn for it.
 */
public interface EntryValueFormatterInterface {

	/**
     * @param value		the value to be formatted
     * @param entry		the entry the value belongs to
     * @param dataSetIndex the index of the DataSet the entry in focus belongs to
     */
	String getFormattedValue(float value, com.rk.android.dongchangfu.chart.data.Entry entry, int dataSetIndex, ViewPortHandler highlight);
}
