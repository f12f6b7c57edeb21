/*
 * Picks a Y baseline for a line chart from the sign range of one data set and of the whole chart
 * data. It returns 0 when the set crosses zero, and otherwise 0 or the chart's axis maximum or
 * minimum.
 */
package app.chart2;

import com.github.mikephil.charting.data.DataSet;

import com.github.mikephil.charting.data.LineData;
import chart.EntrySet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

public class AxisRangeHelper {
	/**
	 * 根据数据集和图表数据的正负范围返回Y轴基准值
	 */
	public float computeYMinimum(EntrySet dataSet, LineDataProvider chart) {
		float scaleY = chart.getYChartMax();// 刻度最大值
		float baseY = chart.getYChartMin();// 刻度最小值
		LineData data = chart.getLineData();
		
		DataSet dataSet2 = (DataSet) dataSet;
		// 选中的数据集中，同时存在正数和负数
		if (dataSet2.getYMax() > 0 && dataSet2.getYMin() < 0) {
			return 0;
		} 
		else {
			float maxY = 0;
			if (data.getYMax() > 0) {
				maxY = 0;
			} else {
				maxY = scaleY;
			}
			float minY = 0;
			if (data.getYMin() < 0) {
				minY = 0;
			} else {
				minY = baseY;
			}
			// For a non-negative set, the result is 0 when any chart value is negative and the
			// axis minimum otherwise; e.g. a set of 2..8 with a chart minimum of -3 gives 0.
			if (dataSet2.getYMin() >= 0) {
				return minY;
			}
			return maxY;
		}
	}
}
