/*
 * Fills pollution source rows with a name, description, kind name, distance and a kind icon loaded
 * over the network. The list is held by reference, not copied, so changes the caller makes to it
 * appear once the adapter is told to refresh. Rows are reused through a view holder stored in each
 * row's tag.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Pollution;
import com.rk.android.library.BaseApplication;

import java.util.List;

/**
 * 污染源列表适配器
 * 
 */
public class PollutionAdapter extends BaseAdapter {

	public Context context;
	public List<Pollution> pollutions;

	public PollutionAdapter(Context context, List<Pollution> pollutions) {
		this.context = context;
		this.pollutions = pollutions;
	}

	@Override
	public int getCount() {
		return pollutions == null ? 0 : pollutions.size();
	}

	@Override
	public Object getItem(int position) {
		return pollutions == null ? null : pollutions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		PollutionViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent without attaching keeps the layout parameters of the
			// item root.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.analysis_item, parent, false);
			holder = new PollutionViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.descView = (TextView) convertView.findViewById(R.id.tvDesc);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.tvTypeName);
			holder.distanceView = (TextView) convertView
					.findViewById(R.id.tvDistance);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.ivImage);
			convertView.setTag(holder);
		} else {
			holder = (PollutionViewHolder) convertView.getTag();
		}

		holder.nameView.setText(pollutions.get(position).getPollutionName());
		holder.descView.setText(pollutions.get(position).getPollutionDesc());
		holder.typeView.setText(pollutions.get(position).getDicPollutionKind()
				.getName());
		// The distance value is printed as-is with the kilometre suffix, so a distance of 2.5
		// shows as 2.5千米.
		holder.distanceView
				.setText(pollutions.get(position).getDistance() + "千米");
		// The icon is requested only while the application instance exists, because the display
		// options and fade-in listener come from it. Otherwise the image view keeps whatever a
		// recycled row last showed. The icon address is the fixed server path followed by the
		// kind's icon path.
		if (BaseApplication.instance != null) {
			ImageLoader.getInstance().displayImage(
					"http://pollution.example:10498/env_lc_grid/"
							+ pollutions.get(position).getDicPollutionKind()
									.getPollKindIconPath(),
					holder.imageView,
					BaseApplication.instance.getDefaultOptions(),
                    BaseApplication.instance.getFadeInListener());
		}
		return convertView;
	}

	public static class PollutionViewHolder {
		public TextView nameView;
		public TextView descView;
		public TextView typeView;
		public TextView distanceView;
		public ImageView imageView;
	}

}
