/*
 * Binds each outlet to a row with its name, a nested list of its latest pollutant values and a
 * collapsible line chart drawn from the same values. The nested MyListView gets a fresh
 * PollValueListAdapter on every bind, and the chart is rebuilt each time with one dashed series
 * per pollutant, points placed by index and x labels taken from the first series' timestamps.
 * Tapping the history strip toggles the chart between visible and gone, and each bind starts it
 * collapsed.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntOutletVal;
import com.rk.android.dongchangfu.entity.source.EntPollData;
import com.rk.android.dongchangfu.entity.source.EntPollVal;
import com.rk.android.dongchangfu.ui.service.source.view.CustomMarkerView;
import com.rk.android.dongchangfu.ui.service.source.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PortListAdapter extends ListAdapter<EntOutletVal> {
    /**
     * One color per series, chosen by series index; with three entries, the colors repeat from
     * the fourth series on.
     */
    public int[] colors = {Color.RED, Color.BLUE, Color.BLACK};
    public PortListAdapter(Activity activity, List<EntOutletVal> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        EntOutletVal currentEnt = getItem(position);
        if (currentEnt == null)
            return null;
        PortViewHolder clickHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ent_port, null);
            clickHolder = new PortViewHolder();
            clickHolder.portName = (TextView) convertView.findViewById(R.id.tvPort);
            TextView time = (TextView) convertView.findViewById(R.id.tvTime);
            clickHolder.portList = (MyListView) convertView.findViewById(R.id.portList);
            clickHolder.historyLayout = (LinearLayout) convertView.findViewById(R.id.llHistory);
            clickHolder.detailIcon = (ImageView) convertView.findViewById(R.id.ivDetail);
            clickHolder.chartLayout = (LinearLayout) convertView.findViewById(R.id.llChart);
            clickHolder.chart = (LineChart) convertView.findViewById(R.id.lineChar);
            convertView.setTag(clickHolder);
        } else
            clickHolder = (PortViewHolder) convertView.getTag();
        clickHolder.portName.setText(currentEnt.getLetportName());
        // The adapter starts with an empty list and is filled through setItems once it is
        // attached.
        ListAdapter<EntPollVal> valueListAdapter = new PollValueListAdapter(activity, new ArrayList<EntPollVal>());
        clickHolder.portList.setAdapter(valueListAdapter);
        valueListAdapter.setItems(currentEnt.getLatest());

        // A recycled row may arrive with the chart expanded from another outlet, so every bind
        // resets it to collapsed with the matching up icon.
        clickHolder.chartLayout.setVisibility(View.GONE);
        clickHolder.detailIcon.setBackgroundResource(R.drawable.ic_detail_shang);
        // A final copy so the anonymous listener can capture the holder.
        final PortViewHolder holder = clickHolder;
        clickHolder.historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only VISIBLE and GONE are toggled; an INVISIBLE chart is left as it is.
                if (holder.chartLayout.getVisibility() == View.VISIBLE) {
                    holder.chartLayout.setVisibility(View.GONE);
                    holder.detailIcon.setBackgroundResource(R.drawable.ic_detail_shang);
                } else if (holder.chartLayout.getVisibility() == View.GONE) {
                    holder.chartLayout.setVisibility(View.VISIBLE);
                    holder.detailIcon.setBackgroundResource(R.drawable.ic_detail_xia);
                }
            }
        });


        final List<EntPollVal> data = currentEnt.getLatest();
        // With no readings the chart is cleared and the row returned early; the name, nested list
        // and toggle listener are already set by then.
        if (data == null || data.size() == 0) {
            clickHolder.chart.clear();
            return convertView;
        }
        //图表的展示部分
        LimitLine mOnLimitLine = new LimitLine(10, "标记");
        mOnLimitLine.setLineWidth(4f);
        mOnLimitLine.enableDashedLine(10f, 10f, 0f);
        mOnLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        mOnLimitLine.setTextSize(10f);

        XAxis xAxis = clickHolder.chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // The x range runs from 0 to the point count of the first series, e.g. 24 points at x 0 to
        // 23 give a maximum of 24; the other series are drawn on the same range, and the first
        // series' data list must be non-null.
        xAxis.setAxisMaximum(data.get(0).getData().size());
        xAxis.setAxisMinimum(0);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        YAxis leftAxis = clickHolder.chart.getAxisLeft();
        YAxis rightAxis = clickHolder.chart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // With the minimum fixed at zero, negative readings fall below the visible area.
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);


        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();

        //外层循环每次生成一条线，内层循环添加该线的数据点
        for(int i = 0; i < data.size(); i++){
            // Each pollutant becomes one series; its points use the list index j as x and the
            // reading as y, so timestamps play no part in placement.
            List<EntPollData> poles = data.get(i).getData();
            ArrayList<Entry> yData = new ArrayList<>();
            for(int j = 0; j < poles.size(); j++){
                yData.add(new Entry(j, poles.get(j).getVal()));
            }

            LineDataSet lineDataSet = new LineDataSet(yData, data.get(i).getCodeName());

            lineDataSet.enableDashedLine(10f, 5f, 0f);
            lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
            lineDataSet.setColor(colors[i % colors.length]);
            lineDataSet.setCircleColor(Color.LTGRAY);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setFormLineWidth(1f);
            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            lineDataSet.setFormSize(15.f);

            // Fill color depends on API level: 18 and above use black, older ones the series
            // color; drawing the fill itself is switched off above.
            if (Utils.getSDKInt() >= 18) {
                lineDataSet.setFillColor(Color.BLACK);
            } else {
                lineDataSet.setFillColor(colors[i % colors.length]);
            }
            lineDataSets.add(lineDataSet);
        }
        // Only the first series' timestamps label the x axis, so every series is read against the
        // same time points.
        final List<EntPollData> firstPollData = data.get(0).getData();
        //设置X轴和图表数据
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // An empty first series yields blank labels rather than an index error.
                if (firstPollData.isEmpty())
                    return "";
                // Axis values are truncated to an index and clamped to the last point, so the
                // label at the maximum (24 with 24 points) reuses point 23's time.
                String datetime = firstPollData.get(Math.min((int) value, firstPollData.size() - 1)).getDatatime();
                String[] datas = datetime.split(" ");
                // The timestamp must contain a space followed by at least two characters; for a
                // time part of "14:30:00" the label is "14", the hour.
                return datas[1].substring(0, 2);
            }
        });

        Legend legend = clickHolder.chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        // The legend form is set but the legend is hidden, so the series are told apart by color
        // only.
        legend.setEnabled(false);

        // A new marker view is created on every bind and shown for the highlighted point.
        CustomMarkerView mv = new CustomMarkerView(activity);
        clickHolder.chart.setMarker(mv);


        // create a data object with the datasets
        LineData lineData = new LineData(lineDataSets);

        // set data
        clickHolder.chart.setData(lineData);
        // Both axes animate over 3000 ms, replayed each time the row is bound, including when it
        // scrolls back into view.
        clickHolder.chart.animateXY(3000, 3000);
        // dont forget to refresh the drawing
        clickHolder.chart.invalidate();
        return convertView;
    }

    public static class PortViewHolder {
        public TextView portName;
        public MyListView portList;
        public LinearLayout historyLayout;
        public ImageView detailIcon;
        public LinearLayout chartLayout;
        public LineChart chart;
    }
}
