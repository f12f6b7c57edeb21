package chart;

import com.github.mikephil.charting.data.Entry;

/**
 * Adds nothing to DataSet, only fixing the entry type bound.
 */
public interface BaseEntrySet  <T extends Entry> extends DataSet<T> {
	
}
