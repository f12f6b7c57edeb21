/*
 * Shows EventStatistics rows with an index, a name, the current count, a rate string and,
 * optionally, a previous count. Callers replace the whole data set through setItems, which copies
 * the given items into the adapter's own list and refreshes the view.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EventStatistics;

import java.util.ArrayList;
import java.util.List;

public class EventStatisticsAdapter extends BaseAdapter {

    public Activity activity;

    public List<EventStatistics> items = new ArrayList<>();

    /**
     * Zero hides the previous-count column in every row, and any other value shows it. Because it
     * is an Integer compared with 0 in getView, it is unboxed there and must not be null.
     */
    public Integer showPrevCount;

    public EventStatisticsAdapter(Activity activity, Integer showPrevCount) {
        this.activity = activity;
        this.showPrevCount = showPrevCount;
    }

    /**
     * A null list is ignored and the current rows stay. An empty list clears them. The items are
     * copied, so later changes to the caller's list do not appear until setItems is called again.
     */
    public void setItems(List<EventStatistics> items) {
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when rows before it are removed or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventStatisticsHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.event_statistics_list_item, null);
            holder = new EventStatisticsHolder();

            holder.numText = (TextView) convertView.findViewById(R.id.tvNum); //序号
            holder.stationNameText = (TextView) convertView.findViewById(R.id.tvStationName);
            holder.upText = (TextView) convertView.findViewById(R.id.tvUp); //之前
            holder.nowText = (TextView) convertView.findViewById(R.id.tvNow); //现在
            holder.rateText = (TextView) convertView.findViewById(R.id.tvJieAnLv);

            convertView.setTag(holder);
        } else {
            holder = (EventStatisticsHolder) convertView.getTag();
        }
        EventStatistics item = items.get(position);
        // Visibility is set in both branches so a recycled row never keeps the state of its
        // previous binding.
        if (showPrevCount == 0) {
            holder.upText.setVisibility(View.GONE);
        } else {
            holder.upText.setVisibility(View.VISIBLE);
            holder.upText.setText("" + item.getTotalCountPre());
        }

        // The expression is evaluated left to right, so the sum happens before the string
        // concatenation: position 0 shows "1", not "01".
        holder.numText.setText(position + 1 + "");
        holder.stationNameText.setText(item.getName());
        holder.nowText.setText("" + item.getTotalCountCur());
        holder.rateText.setText(item.getCompleteAv());
        return convertView;
    }

    public static class EventStatisticsHolder {
        public TextView numText;
        public TextView stationNameText;
        public TextView upText;
        public TextView nowText;
        public TextView rateText;
    }
}
