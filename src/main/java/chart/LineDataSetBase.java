package chart;

import com.rk.android.dongchangfu.chart.data.Entry;

/**
 * Intermediate layer over BaseEntrySet that declares no members.
 */
public interface LineDataSetBase<T extends Entry> extends BaseEntrySet<T> {

}
