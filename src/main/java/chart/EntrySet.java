/*
 * Fixes BarEntrySet's entry type to plain Entry and adds no members.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

public interface EntrySet extends BarEntrySet<Entry> {

}
