/*
 * Empty root interface of the chart data sets, bounded to chart Entry types.
 */
package chart;

import com.github.mikephil.charting.data.Entry;

public interface DataSet<T extends Entry> {

}
