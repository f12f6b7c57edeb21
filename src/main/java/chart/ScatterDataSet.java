package chart;

import com.rk.android.dongchangfu.chart.charts.ScatterChart;
import com.rk.android.dongchangfu.chart.data.Entry;

/**
 * A scatter set over plain Entry items with shape and hole settings.
 */
public interface ScatterDataSet extends LineDataSetBase<Entry> {

	public float getScatterShapeSize();

	public float getScatterShapeHoleRadius();

	public int getScatterShapeHoleColor();

	public ScatterChart.ScatterShape getScatterShape();
}
