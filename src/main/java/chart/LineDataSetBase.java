/*
 * Adds no members to BaseEntrySet; BarEntrySet and ScatterDataSet build on it.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

public interface LineDataSetBase<T extends Entry> extends BaseEntrySet<T> {

}
