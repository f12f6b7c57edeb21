package chart;

import com.rk.android.dongchangfu.chart.data.Entry;

/**
 * Root of these data set interfaces, and declares no members.
 */
public interface DataSet2<T extends Entry> {

}
