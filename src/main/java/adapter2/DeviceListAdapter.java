/*
 * Shows device entries as single-line name rows, each with a divider below, and reports taps on a
 * name to a Handler. The constructor copies the given list into the adapter's own list. The row
 * whose device name equals selectedName is drawn selected. A tap posts a Message carrying the
 * tapped StateList to the handler, which decides what to do with it.
 */
package adapter2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.StateList;

import java.util.ArrayList;
import java.util.List;

/**
 *设备列表适配器
 * 
 * 
 */
public class DeviceListAdapter extends BaseAdapter {

	public List<StateList> items;
	public String selectedName;
	public Activity activity;
	public Handler handler;

	public DeviceListAdapter(Activity activity, Handler handler,
			List<StateList> items, String selectedName) {
		this.activity = activity;
		this.handler = handler;
		this.selectedName = selectedName;
		// The field is still null at this point, so a fresh list is always made and the caller's
		// entries are copied rather than kept. Later changes to the caller's list do not show up
		// here, and passing null for items throws at addAll.
		if (null == this.items) {
			this.items = new ArrayList<StateList>();
		}
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final StateList bean = items == null ? null : items.get(position);
		if (bean == null) {
			return null;
		}
		PopViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.pop_list_item, null);
			holder = new PopViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.dividerView = convertView.findViewById(R.id.dividerView);
			convertView.setTag(holder);
		} else {
			holder = (PopViewHolder) convertView.getTag();
		}
		// The last row hides its divider but keeps its space, since it is INVISIBLE rather than
		// GONE. The else branch is needed because a recycled row may come from the last position.
		if (position == items.size() - 1) {
			holder.dividerView.setVisibility(View.INVISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		// A row is selected only when selectedName is non-empty and exactly equals this row's
		// device name.
		holder.nameView.setSelected(TextUtils.isEmpty(selectedName) ? false
				: (selectedName.equals(bean.getDeviceName()) ? true : false));
		holder.nameView.setText(bean.getDeviceName());
		holder.nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null == handler) {
					return;
				}
				// The receiving handler has to match what against 100254; obj is the row's
				// StateList, captured when the row was bound.
				Message message = new Message();
				message.what = 100254;
				message.obj = bean;
				handler.sendMessage(message);
			}
		});
		return convertView;
	}

	public static class PopViewHolder {
		public TextView nameView;
		public View dividerView;
	}
}
