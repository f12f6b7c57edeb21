package chart;

import com.rk.android.dongchangfu.chart.data.Entry;

/**
 * Extends DataSet2 directly with Entry, bypassing BaseEntrySet.
 */
public interface EntryDataSet extends DataSet2<Entry> {

}
