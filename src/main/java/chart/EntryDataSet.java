package chart;

import com.github.mikephil.charting.data.Entry;

/**
 * Extends DataSet directly with Entry, bypassing BaseEntrySet.
 */
public interface EntryDataSet extends DataSet<Entry> {

}
