/*
 * Shows warning records in a list widget. setItems copies the records into the adapter's own list.
 * getView inflates or reuses a warn_item row and fills its three text fields from the WarnEntity
 * at that position.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.WarnEntity;

import java.util.ArrayList;
import java.util.List;

public class WarnAdapter extends BaseAdapter {

	public Activity activity;
	public List<WarnEntity> items;

	public WarnAdapter(Activity activity, List<WarnEntity> items) {
		this.activity = activity;
		this.setItems(items);
	}

	/**
	 * The list is created on first use and then cleared and refilled. The widget is not notified
	 * here, so a caller changing the data after display must call notifyDataSetChanged.
	 */
	public void setItems(List<WarnEntity> list) {
		if (items == null) {
			items = new ArrayList<WarnEntity>();
		}
		items.clear();
		items.addAll(list);
	}

	@Override
	public int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null)
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		public TextView nameText;
		public TextView timeText;
		public TextView descText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row gets its holder as the tag. A recycled row reuses that holder, so the three
		// lookups run once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.warn_item, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tvName_yw);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.tvTime_yw);
			holder.descText = (TextView) convertView
					.findViewById(R.id.tvDesc_yw);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All three fields are set on every bind, so a recycled row never keeps text from the
		// record it showed before.
		holder.nameText.setText(items.get(position).getAirName());
		holder.descText.setText(items.get(position).getRecordDesc());
		holder.timeText.setText(items.get(position).getStime());
		return convertView;
	}

}
