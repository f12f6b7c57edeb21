package chart;

import com.github.mikephil.charting.data.Entry;

/**
 * Adds nothing to DataSet2, only fixing the entry type bound.
 */
public interface BaseEntrySet  <T extends Entry> extends DataSet2<T> {
	
}
