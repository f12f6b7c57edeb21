/*
 * Backs a list view with help entries, each row showing a title and a content text. The
 * constructor copies the given entries into the adapter's own list, and getView inflates help_item
 * only when no recycled row is offered, keeping its two text views in a holder stored as the row's
 * tag so later binds skip the view lookups.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.HelpData;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助信息列表
 * 
 */
public class HelpAdapter extends BaseAdapter {

	public Activity activity;// 上下文对象

	public List<HelpData> helpItems;

	public HelpAdapter(Activity activity, List<HelpData> items) {
		this.activity = activity;
		// The field is always null here, so a fresh list is created; items must not be null,
		// because ArrayList.addAll throws on a null collection.
		if (helpItems == null) {
			helpItems = new ArrayList<HelpData>();
		}
		helpItems.clear();
		helpItems.addAll(items);
	}

	@Override
	public int getCount() {
		if (helpItems == null) {
			return 0;
		}
		return helpItems.size();
	}

	@Override
	public Object getItem(int position) {
		return helpItems == null ? null : helpItems.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HelpData item = helpItems == null ? null : helpItems.get(position);
		if (item == null) {
			return null;
		}
		HelpViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.help_item, null);
			holder = new HelpViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.tvName);
			holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder that was set as its tag when it was first
			// inflated.
			holder = (HelpViewHolder) convertView.getTag();
		}
		holder.titleView.setText(item.getTitle());
		holder.contentView.setText(item.getContent());
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids change when the list changes.
		return position;
	}

	private static class HelpViewHolder {
		TextView titleView;
		TextView contentView;
	}
}
