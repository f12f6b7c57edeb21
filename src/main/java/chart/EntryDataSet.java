package chart;

import com.github.mikephil.charting.data.Entry;

/**
 * Extends DataSet2 directly with Entry, bypassing BaseEntrySet.
 */
public interface EntryDataSet extends DataSet2<Entry> {

}
