/*
 * Shows a ranked list of stations and numbers each row by its list position, so the rank follows
 * whatever order the list was given in. Each bind alternates the row colour by parity, applies the
 * column set chosen by mode, derives a station-class label and styles the value cell by level. The
 * camera area opens a video screen with the station's coordinates. A row tap opens a station
 * detail screen built from the row's fields. setList fills the list but does not notify the view.
 */
package adapter2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 国省市排名
 */
public class GssRankAdapter extends BaseAdapter {
	public Activity activity;// 上下文
	public List<RankCommon> list;
	/**
	 * Selects the extra column: 0 shows none, 1 xjl, 2 gsl and 3 ehl, while sywrw stays hidden in
	 * all four. Any other value changes no visibility, so a recycled row keeps what its previous
	 * bind set.
	 */
	public int mode = 0;

	public GssRankAdapter(Activity a, List<RankCommon> list) {
		this.activity = a;
		setList(list);
	}

	/**
	 * l must be non-null, since ArrayList.addAll throws NullPointerException on null. The elements
	 * are added to the adapter's own list rather than the caller's list being kept.
	 */
	public void setList(List<RankCommon> l) {
		if (list == null) {
			list = new ArrayList<RankCommon>();
		}
		list.clear();
		list.addAll(l);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final RankCommon c = list == null ? null : list.get(position);
		if (c == null) {
			return null;
		}
		GssRankHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.gss_rank_item, null);
			holder = new GssRankHolder();
			holder.row = (LinearLayout) convertView.findViewById(R.id.linear);
			holder.number = (TextView) convertView.findViewById(R.id.tvPaiMing);
			holder.area = (TextView) convertView.findViewById(R.id.tvCq);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.value = (TextView) convertView.findViewById(R.id.tvValue);
			holder.sywrw = (TextView) convertView.findViewById(R.id.tvSywrw);
			holder.xjl = (TextView) convertView.findViewById(R.id.tvXjl);
			holder.gsl = (TextView) convertView.findViewById(R.id.tvGsl);
			holder.ehl = (TextView) convertView.findViewById(R.id.tvEhl);
			holder.video = (RelativeLayout) convertView
					.findViewById(R.id.rlVideo);
			convertView.setTag(holder);
		} else {
			holder = (GssRankHolder) convertView.getTag();
		}
		// Even positions take bg2 and odd ones bg1, so the first row uses bg2.
		if (position % 2 == 0) {
			holder.row.setBackgroundColor(activity.getResources().getColor(
					com.rk.android.hkvideo.R.color.color_pm_item_bg2));
		} else {
			holder.row.setBackgroundColor(activity.getResources().getColor(
					com.rk.android.hkvideo.R.color.color_pm_item_bg1));
		}
		if (mode == 0) {
			holder.sywrw.setVisibility(View.GONE);
			holder.xjl.setVisibility(View.GONE);
			holder.gsl.setVisibility(View.GONE);
			holder.ehl.setVisibility(View.GONE);
		} else if (mode == 1) {
			holder.sywrw.setVisibility(View.GONE);
			holder.xjl.setVisibility(View.VISIBLE);
			holder.gsl.setVisibility(View.GONE);
			holder.ehl.setVisibility(View.GONE);
		} else if (mode == 2) {
			holder.sywrw.setVisibility(View.GONE);
			holder.xjl.setVisibility(View.GONE);
			holder.gsl.setVisibility(View.VISIBLE);
			holder.ehl.setVisibility(View.GONE);
		} else if (mode == 3) {
			holder.sywrw.setVisibility(View.GONE);
			holder.xjl.setVisibility(View.GONE);
			holder.gsl.setVisibility(View.GONE);
			holder.ehl.setVisibility(View.VISIBLE);

		}
		String isConPoint = "";
		// The control-point code must be an integer string, or parseInt throws. Example: "2" gives
		// 省控站, while "0" or "9" fall to the default 乡镇标站.
		switch (Integer.parseInt(c.getIsControlPoint())) {
		default:
			isConPoint = "乡镇标站";
			break;
		case 1:
			isConPoint = "国控站";
			break;
		case 2:
			isConPoint = "省控站";
			break;
		case 3:
			isConPoint = "市控站";
			break;
		}
		// The compare-point flag overrides the class, so a "1" code with flag "1" still shows 对照站.
		// The flag must be non-null for equals to be called on it.
		if (c.getIsComparePoint().equals("1")) {// 是否对照点
			isConPoint = "对照站";
		}

		// Rank is the 1-based position: position 0 shows 1.
		holder.number.setText("" + (position + 1));
		holder.area.setText(isConPoint);
		holder.name.setText(c.getNameStr());
		holder.value.setText(c.getValueStr());
		holder.sywrw.setText(AppUtils2.toSubscriptLabel(c.getSywrw()));
		holder.xjl.setText(c.getXjl());
		holder.gsl.setText(c.getGsl());
		holder.ehl.setText(c.getEhl());
		// Level 0 gives plain text on a transparent background; any other level gives white text
		// on the drawable that AppHelper.getNewBtnIcon returns for it. Both branches set colour
		// and background each time, because a recycled cell may carry the other style.
		if (c.getLevel() == 0) {
			holder.value.setText(c.getValueStr());
			CommonHelper.setTextColorFromActivity(activity,
					com.rk.android.hkvideo.R.color.common_font_color, holder.value);
			holder.value.setBackgroundColor(activity.getResources().getColor(
					com.rk.android.hkvideo.R.color.transparent));
		} else {
			holder.value.setText(c.getValueStr());
			CommonHelper.setTextColorFromActivity(activity, com.luck.picture.lib.R.color.white,
					holder.value);
			holder.value
					.setBackgroundResource(AppHelper.getNewBtnIcon(c.getLevel()));
		}
		holder.video.setVisibility(View.VISIBLE);
		holder.video.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, CameraVideoActivity.class);
				// Coordinates are sent as strings, with longitude under "X" and latitude under
				// "Y".
				intent.putExtra("X", c.getLongitude() + "");
				intent.putExtra("Y", c.getLatitude() + "");
				activity.startActivity(intent);
				activity.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
						com.rk.android.hkvideo.R.anim.no_move);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Activity parent = null;
				// When this activity is embedded in a host, getParent returns that host, and the
				// detail screen is started and animated from it instead.
				if (activity.getParent() != null) {
					parent = activity.getParent();
				} else {
					parent = activity;
				}
				Intent intent = new Intent();
				intent.setClass(parent, ShowZdDetailActivity.class);
				Bundle b = new Bundle(); // 传递数据到别一个Activity
				// The detail entity is rebuilt from the row's code, name, type, online state,
				// state and area type.
				b.putSerializable(
						"entity_key",
						new ZhanDianDetail(c.getCode(), c.getName(), c
								.getType(), c.getOnLineState(), c.getState(), c
								.getAreaType()));
				intent.putExtras(b);
				parent.startActivity(intent);
				parent.overridePendingTransition(com.rk.android.hkvideo.R.anim.right_in,
						com.rk.android.hkvideo.R.anim.no_move);
			}
		});
		return convertView;
	}

	/**
	 * Keeps the row's child views in its tag so a recycled row skips findViewById.
	 */
	public static class GssRankHolder {
		public LinearLayout row; // 每行外层布局
		public TextView number; // 排名
		public TextView area;// 站点类型
		public TextView name; // 名称
		public TextView value;// 值
		public TextView sywrw;
		public TextView xjl;
		public TextView gsl;
		public TextView ehl;
		public RelativeLayout video;
	}
}
