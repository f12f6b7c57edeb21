/*
 * Formats chart entry values with thousands grouping and a fixed number of decimals chosen in the
 * constructor.
 */
package app.chart2;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

import app.json.CommonHelper;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class EntryValueFormatter implements EntryValueFormatterInterface {
	public DecimalFormat format;
	public EntryValueFormatter(int max) {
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
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		// Only value is used; entry, data set index and view port handler are ignored.
		return format.format(value);
	}

}
