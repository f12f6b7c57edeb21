/*
 * Scatter data set over plain entries, exposing the scatter shape, its size, and the radius and
 * colour of its hole.
 */
package chart;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.data.Entry;

public interface ScatterDataSet extends LineDataSetBase<Entry> {

	public float getScatterShapeSize();

	public float getScatterShapeHoleRadius();

	public int getScatterShapeHoleColor();

	public ScatterChart.ScatterShape getScatterShape();
}
