/*
 * Fills a list view with hourly signal rows showing name, value, a level-based background and a
 * formatted time. The constructor copies the given hour entries into the adapter's own list.
 * getView reuses recycled rows through a tag-held view holder and rebinds every field on each
 * call, including the alternating row colour, so no value from a row's earlier position survives
 * reuse.
 */
package adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppHelper;
import app.util4.DateUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.HourData;

import java.util.ArrayList;
import java.util.List;

public class HourDataAdapter extends BaseAdapter {

	public Activity activity;// 上下文对象

	public List<HourData> hourList;

	public HourDataAdapter(Activity activity, List<HourData> hourList) {
		this.activity = activity;
		// The field is always null at this point; hourList must be non-null, as addAll throws on a
		// null collection.
		if (this.hourList == null) {
			this.hourList = new ArrayList<HourData>();
		}
		this.hourList.clear();
		this.hourList.addAll(hourList);
	}

	@Override
	public int getCount() {
		if (hourList == null) {
			return 0;
		}
		return hourList.size();
	}

	@Override
	public Object getItem(int position) {
		return hourList == null ? null : hourList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HourData hour = hourList == null ? null : hourList.get(position);
		if (hour == null) {
			return null;
		}
		HourDataViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.hour_data_item, null);
			holder = new HourDataViewHolder();
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.linear);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			convertView.setTag(holder);
		} else {
			// Reused rows get their holder back from the tag set just above when they were
			// inflated.
			holder = (HourDataViewHolder) convertView.getTag();
		}
		
		// Even positions (0, 2, 4…) use bg2 and odd ones bg1; the colour is set on every bind
		// because a recycled row keeps whatever colour it had.
		if (position % 2 == 0) {
			holder.rootLayout.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.color_pm_item_bg2));
		} else {
			holder.rootLayout.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.color_pm_item_bg1));
		}

		holder.nameView.setText(hour.getSignalName());
		holder.valueView.setText(hour.getSignalValue());

		// The signal level must be a decimal integer string; Integer.parseInt throws
		// NumberFormatException on null, empty or non-numeric text, which would fail the whole
		// bind.
		holder.valueView.setBackgroundResource(AppHelper.getMapDesIconByLevel(Integer
				.parseInt(hour.getSignalLevel())));
		// The time text is parsed as a long before formatting. When it is empty the view is
		// cleared, so a recycled row does not keep the time it showed last.
		if (!TextUtils.isEmpty(hour.getDataTime())) {
			holder.timeView.setText(DateUtils.formatTime(Long.parseLong(hour.getDataTime())));
		} else {
			holder.timeView.setText("");
		}
		return convertView;
	}

	private static class HourDataViewHolder {
		RelativeLayout rootLayout;
		TextView nameView;
		TextView valueView;
		TextView timeView;
	}

}
