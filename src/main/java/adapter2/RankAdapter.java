/*
 * Shows a ranked list of stations with their rank number, name and value, where each row can open
 * the station's video. setRankList replaces the contents and refreshes the view. getView binds a
 * row, colouring it by position and showing either an offline marker or the value with a level
 * icon. Tapping a row's video area requests the station detail, and NearbyDetailCallback uses this
 * adapter's activity to start the video screen.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.json.CommonHelper;
import app.util2.AppHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名列表
 * 
 */

public class RankAdapter extends BaseAdapter {

	public Activity activity;

	public List<RankCommon> rankList;

	public RankAdapter(Activity activity, List<RankCommon> rankList) {
		this.activity = activity;
		setRankList(rankList);
	}

	/**
	 * Creates the list on first use; a null argument keeps the current contents and skips the
	 * refresh, so passing null cannot clear the list.
	 */
	public void setRankList(List<RankCommon> rankList) {
		if (this.rankList == null) {
			this.rankList = new ArrayList<RankCommon>();
		}
		if (rankList == null) {
			return;
		}
		this.rankList.clear();
		this.rankList.addAll(rankList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (rankList == null) {
			return 0;
		}
		return rankList.size();
	}

	@Override
	public RankCommon getItem(int position) {
		if (rankList == null) {
			return null;
		}
		return rankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItem returns null only when the list is missing, and the list is created in the
		// constructor.
		final RankCommon rank = getItem(position);
		if (rank == null) {
			return null;
		}
		RankViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.yangchen_rank_item, null);
			holder = new RankViewHolder();
			holder.rankView = (TextView) convertView.findViewById(R.id.tvPaiMing);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			holder.valueView = (TextView) convertView.findViewById(R.id.tvValue);
			holder.rankLayout = (LinearLayout) convertView.findViewById(R.id.llRank);
			holder.videoLayout = (RelativeLayout) convertView.findViewById(R.id.rlVideo);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		// Position 0 and other even positions get bg2 and odd ones bg1, reset on every bind
		// because rows are recycled.
		if (position % 2 == 0) {
			holder.rankLayout.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.color_pm_item_bg2));
		} else {
			holder.rankLayout.setBackgroundColor(activity.getResources().getColor(com.rk.android.hkvideo.R.color.color_pm_item_bg1));
		}
		holder.nameView.setText(rank.getNameStr());
		// Ranks are one-based: position 0 shows "1", position 4 shows "5".
		holder.rankView.setText(position + 1 + "");
		// An online state of 0 shows "--" with the offline background; any other state shows the
		// value with the icon chosen by level.
		if (rank.getOnLineState() == 0) {
			holder.valueView.setText("--");
			holder.valueView.setBackgroundResource(R.drawable.btn_offline);
		} else {
			holder.valueView.setText(rank.getValueStr());
			holder.valueView.setBackgroundResource(AppHelper.getNewBtnIcon(rank
					.getLevel()));
		}

		// Set on every bind so the video area is visible on all rows, including recycled ones.
		holder.videoLayout.setVisibility(View.VISIBLE);
		holder.videoLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener captures this bind's rank so the detail request uses the code of
				// the row actually tapped; the response goes to a NearbyDetailCallback holding
				// this adapter.
				new RetrofitUtil_String(activity, false).sendRequest(CommonHelper.createRetrofitZJ(RequestService.class)
						.detailYc(rank.getCode()), new NearbyDetailCallback(RankAdapter.this));
			}
		});
		return convertView;
	}

	private static class RankViewHolder {
		TextView rankView;
		TextView nameView;
		TextView valueView;
		LinearLayout rankLayout;
		RelativeLayout videoLayout;
	}
}
