/*
 * Lists monitoring stations with name, update time, AQI text, level description, wind text and
 * icon, on a background that reflects the PM2.5 reading. Stations of type 3 use their own row
 * layout, and getItemViewType keeps recycled rows matched to the right layout. Offline stations
 * show dashes and an offline background. Tapping a row opens the station detail screen with the
 * station object passed in the intent.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点列表适配器
 * 
 */
public class ZhanDianAdapter extends BaseAdapter {

	public Activity activity;
	public List<ZhanDianDetail> details;

	public ZhanDianAdapter(Activity activity, List<ZhanDianDetail> details) {
		this.activity = activity;
		setDetails(details);
	}

	/**
	 * Copies the given stations into the adapter's own list, which is created on the first call.
	 * The view is not refreshed here, and a null argument throws at addAll.
	 */
	public void setDetails(List<ZhanDianDetail> zd) {
		if (null == details) {
			details = new ArrayList<ZhanDianDetail>();
		}
		details.clear();
		details.addAll(zd);
	}

	@Override
	public int getCount() {
		return details == null ? 0 : details.size();
	}

	@Override
	public Object getItem(int position) {
		return details == null ? null : details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		ZhanDianDetail detail = details == null ? null : details.get(position);
		// Type 3 maps to view type 1; anything else, including a null entry, maps to 0. This must
		// match the layout choice in getView.
		return detail != null && detail.getType() == 3 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ZhanDianDetail detail = details == null ? null : details
				.get(position);
		if (detail == null) {
			return null;
		}
		ZhanDianViewHolder holder;
		if (convertView == null) {
			if (detail.getType() == 3) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.bzzd_item_jyzd, null);
			} else {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.bzzd_item, null);
			}
			holder = new ZhanDianViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
			holder.pm25View = (TextView) convertView.findViewById(R.id.tvPm25);
			holder.windView = (TextView) convertView.findViewById(R.id.tvWind);
			holder.valueDesView = (TextView) convertView
					.findViewById(R.id.tvValueDes);
			holder.windImage = (ImageView) convertView.findViewById(R.id.ivWind);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(com.rk.android.module_oa.R.id.llItem);
			convertView.setTag(holder);
		} else {
			holder = (ZhanDianViewHolder) convertView.getTag();
		}

		holder.nameView.setText(detail.getNameStr());

		// A state of 0 is shown as offline: the time row is removed from the layout and every
		// reading shows dashes. All of these are set on each call because rows are recycled.
		if (detail.getOnLineState() == 0) {
			holder.timeView.setVisibility(View.GONE);
			holder.pm25View.setText("--");
			holder.valueDesView.setText("--");
			holder.windView.setText("--");
			holder.windImage.setImageResource(R.drawable.wind_small);
			holder.itemLayout.setBackgroundResource(R.drawable.zd_item_offline);
		} else {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(detail.getFormatTime());
			holder.pm25View.setText(detail.getWuRanWu().getAqi());
			holder.valueDesView.setText(detail.getWuRanWu().getAqiLevelDesc());
			holder.windView.setText(detail.getWuRanWu().getFlFx());
			holder.windImage.setImageResource(detail.getWuRanWu()
					.getWindDrawableRes());

			// The background band comes from the integer PM2.5, while the text above shows the AQI
			// string. The bands are up to 35, 36–75, 76–115, 116–150, 151–250, and above 250. For
			// example, a PM2.5 of 80 fails the first two tests and gets zd_item_qing. Negative
			// values fall into the first band.
			int bg = R.drawable.zd_item_you;
			int pm25 = detail.getWuRanWu().getIntPm25();
			if (pm25 <= 35) {
				bg = R.drawable.zd_item_you;
			} else if (35 < pm25 && pm25 <= 75) {
				bg = R.drawable.zd_item_liang;
			} else if (75 < pm25 && pm25 <= 115) {
				bg = R.drawable.zd_item_qing;
			} else if (115 < pm25 && pm25 <= 150) {
				bg = R.drawable.zd_item_zhong;
			} else if (150 < pm25 && pm25 <= 250) {
				bg = R.drawable.zd_item_zong;
			} else if (pm25 > 250) {
				bg = R.drawable.zd_item_yan;
			}
			holder.itemLayout.setBackgroundResource(bg);
		}

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity mActivity;
				// When the adapter's activity is hosted inside a parent activity, the detail
				// screen is started from the parent, which also runs the slide-in transition.
				if (activity.getParent() != null) {
					mActivity = activity.getParent();
				} else {
					mActivity = activity;
				}
				Intent intent = new Intent();
				intent.setClass(mActivity,
						ShowZdDetailActivity.class);
				Bundle bundle = new Bundle();
				// The station is passed as a Serializable under the entity_key extra, so
				// ZhanDianDetail has to stay serializable.
				bundle.putSerializable("entity_key", detail);
				intent.putExtras(bundle);
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
						com.rk.android.hkvideo.R.anim.no_move);
			}
		});
		return convertView;
	}

	public static class ZhanDianViewHolder {
		public TextView nameView;
		public TextView timeView;
		public TextView pm25View;
		public TextView windView;
		public TextView valueDesView;
		public ImageView windImage;
		public LinearLayout itemLayout;
	}
}
