/*
 * Marker interface adding nothing to LineDataSetBase; it only carries the entry type.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

public interface BarEntrySet <T extends Entry> extends LineDataSetBase<T> {

}
