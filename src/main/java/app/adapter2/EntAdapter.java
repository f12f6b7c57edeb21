/*
 * Binds each Ent in the list to a row of the item_ent_list layout: name, address, distance in
 * kilometres, a status label with a matching colour dot, and a verification label. Rows are
 * recycled through an EntHolder kept in the view tag, so every bind has to set each widget's state
 * again. The verification label depends on the logged-in user read from UserSession, so its
 * visibility can change between binds even when the data does not.
 */
package app.adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.Ent;

import adapter.BaseListAdapter;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util2.AppHelper;

import java.util.List;

public class EntAdapter extends BaseListAdapter<Ent> {

	public EntAdapter(Activity context, List<Ent> data, boolean isO2O) {
		super(context, data);

	}

	/**
	 * Caches the six child views found once when a row is inflated, so later binds of a recycled
	 * row skip findViewById.
	 */
	public class EntHolder {
		public ImageView ivFlag;
		public TextView tvName;
		public TextView tvAds;
		public TextView tvStatusType;
		public TextView tvCheck;
		public TextView tvDis;
	}

	@Override
	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		EntHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated, its children
		// are looked up once and the holder is stored in the tag; otherwise the tag already holds
		// this row's holder.
		if (convertView == null) {
			holder = new EntHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_ent_list, null);
			holder.ivFlag = (ImageView) convertView.findViewById(R.id.entFlagIV);
			holder.tvName = (TextView) convertView.findViewById(R.id.entNameTV);
			holder.tvAds = (TextView) convertView.findViewById(R.id.entAdsTV);
			holder.tvStatusType = (TextView) convertView.findViewById(R.id.entStatusTypeTV);
			holder.tvCheck = (TextView) convertView.findViewById(R.id.entCheckTV);
			holder.tvDis = (TextView) convertView.findViewById(R.id.entDisTV);
			convertView.setTag(holder);
		} else {
			holder = (EntHolder) convertView.getTag();
		}

		Ent ent = getItem(position);
		if (ent == null) {
			return null;
		}
		holder.tvName.setText(ent.getEntName());
		holder.tvAds.setText(ent.getEntAddress());
		// getDis is divided by 1000 before the kilometre suffix is added, so a value of 1534
		// becomes 1.534F and is then passed to formatDecimal with 2.
		float dis = ent.getDis() / 1000.0F;
		holder.tvDis.setText(AppUtils2.formatDecimal(2, dis) + "公里");
		// The check label shows only when login info is complete and the user's duty equals one
		// fixed value; both else branches hide it, so a recycled row never keeps a label from an
		// earlier bind.
		if (AppHelper.isLoginInfoComplete()) {
			User u = UserSession.getUser();
			if (!TextUtils.isEmpty(u.getDuty()) && u.getDuty().equals("网格员")) {
				holder.tvCheck.setVisibility(View.VISIBLE);
				// Only the string "1" counts as checked, and null or any other value gets the red
				// unchecked style; comparing from the literal side keeps a null isCheck from
				// throwing.
				if ("1".equals(ent.getIsCheck())) {
					holder.tvCheck.setText("已核实");
					holder.tvCheck.setBackgroundResource(R.drawable.yuanjiao_blue_border_10);
					holder.tvCheck.setTextAppearance(context, R.style.TextStyleSmall);
				} else {
					holder.tvCheck.setText("未核实");
					holder.tvCheck.setBackgroundResource(R.drawable.yuanjiao_red_border);
					holder.tvCheck.setTextAppearance(context, R.style.TextStyleSmallRed);
				}

			} else {
				holder.tvCheck.setVisibility(View.GONE);
			}

		} else {
			holder.tvCheck.setVisibility(View.GONE);
		}

		// Flag 0 is the one blue state; flags 1 to 5 share the red border, red dot and red text
		// style and differ only in their label text. A null flag gets its own red label instead.
		if (ent.getFlag() != null) {
			int flag = ent.getFlag();
			switch (flag) {
				case 0:
					holder.tvStatusType.setText("正常");
					holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_blue_border_10);
					holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_blue);
					holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmall);
					break;
				case 1:
					holder.tvStatusType.setText("停产");
					holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_red_border);
					holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_red);
					holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmallRed);
					break;
				case 2:
					holder.tvStatusType.setText("注销");
					holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_red_border);
					holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_red);
					holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmallRed);
					break;
				case 3:
					holder.tvStatusType.setText("季节性停产");
					holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_red_border);
					holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_red);
					holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmallRed);
					break;
				case 4:
					holder.tvStatusType.setText("已退出");
					holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_red_border);
					holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_red);
					holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmallRed);
					break;
				case 5:
					holder.tvStatusType.setText("已搬迁");
					holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_red_border);
					holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_red);
					holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmallRed);
					break;
				default:
					break;
			}
		} else {
			holder.tvStatusType.setText("未知");
			holder.tvStatusType.setBackgroundResource(R.drawable.yuanjiao_red_border);
			holder.ivFlag.setImageResource(R.drawable.ico_ent_circle_red);
			holder.tvStatusType.setTextAppearance(context, R.style.TextStyleSmallRed);
		}

		return convertView;

	}

}
