/*
 * Lists monitored readings as name, value and unit rows on alternating background colours.
 * setStates copies the given readings into the adapter's own list, reusing it across calls, and
 * serves both the constructor and later updates. It does not refresh the view, so callers must
 * notify the adapter afterwards.
 */
package adapter2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.StateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测状态适配器
 * 
 */

public class StateAdapter extends BaseAdapter {

	public Activity activity;
	public List<StateEntity> states;

	public StateAdapter(Activity activity, List<StateEntity> states) {
		this.activity = activity;
		setStates(states);
	}

	public void setStates(List<StateEntity> states) {
		// The list is made on the first call only; later calls clear and refill it. A null
		// argument throws at addAll after the old rows have already been cleared.
		if (this.states == null) {
			this.states = new ArrayList<StateEntity>();
		}
		this.states.clear();
		this.states.addAll(states);
	}

	@Override
	public int getCount() {
		return states == null ? 0 : states.size();
	}

	@Override
	public Object getItem(int position) {
		return states == null ? null : states.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StateEntity entity = (states == null ? null : states.get(position));
		if (entity == null) {
			return null;
		}
		StateViewHolder dcviewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.state_item, null);
			dcviewHolder = new StateViewHolder();
			dcviewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name_state);
			dcviewHolder.unitView = (TextView) convertView
					.findViewById(R.id.unit_state);
			dcviewHolder.valueView = (TextView) convertView
					.findViewById(R.id.value_state);
			convertView.setTag(dcviewHolder);
		} else {
			dcviewHolder = (StateViewHolder) convertView.getTag();
		}
		dcviewHolder.unitView.setText(entity.getUnit());
		dcviewHolder.nameView.setText(entity.getName());
		dcviewHolder.valueView.setText(entity.getValue());
		// Even positions get the first colour and odd ones the second, so rows 0 and 2 share one
		// shade and row 1 the other. The colour is set on every call because recycled rows keep
		// their old background.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color
					.parseColor("#0FA9C3"));
		} else {
			convertView.setBackgroundColor(Color
					.parseColor("#32B6CB"));
		}
		return convertView;
	}

	public static class StateViewHolder {

		public TextView nameView;
		public TextView valueView;
		public TextView unitView;

	}
}
