/*
 * Feeds MenuEntity items to a list or grid through the SelectableListAdapter base, which receives
 * the activity and the backing list. getItemView follows the view-holder pattern. A new row is
 * inflated once and its two views are cached in the tag, and later calls reuse the recycled view
 * and only rebind the icon and name.
 */
package com.rk.android.module_yingji.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.library.entity.MenuEntity;
import com.rk.android.module_yingji.R;

import app.ui.adapter.SelectableListAdapter;

import java.util.List;

// hbwlw菜单项子项列表适配器。
public class MenuGridViewItemAdapter extends SelectableListAdapter<MenuEntity> {

	public MenuGridViewItemAdapter(Activity activity,
								   List<MenuEntity> menuItemList) {
		super(activity, menuItemList);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied; the host view supplies them.
			convertView = LayoutInflater.from(activity).inflate(R.layout.module_yingji_item_hbwlw_menu, null);

			holder.logoIV = (ImageView) convertView.findViewById(R.id.logoIV);
			holder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MenuEntity item = getItem(position);
		// A null entry yields a null view instead of a bound row.
		if (item == null) {
			return null;
		}
		holder.logoIV.setBackgroundResource(item.getIco());
		holder.nameTV.setText(item.getName());

		return convertView;
	}

	public class ViewHolder {
		public ImageView logoIV;
		public TextView nameTV;
	}
}
