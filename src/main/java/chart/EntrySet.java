package chart;

import com.rk.android.dongchangfu.chart.data.Entry;

/**
 * Fixes the entry type to Entry and adds no methods.
 */
public interface EntrySet extends BarEntrySet<Entry> {

}
