/*
 * Shows ZhandianSelectItem entries as rows of a name and an icon whose selected state follows each
 * item's flag. The adapter keeps the caller's list itself rather than a copy, so changes the
 * caller makes appear after notifyDataSetChanged.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhandianSelectItem;

import java.util.List;

public class ZhandianSelectAdapter extends BaseAdapter {

	public Context context;

	/**
	 * May be null, in which case getCount reports 0 and getItem returns null.
	 */
	public List<ZhandianSelectItem> items;

	public ZhandianSelectAdapter(Context context, List<ZhandianSelectItem> items) {
		this.context = context;
		this.items = items;
	}

	public static class ZhandianViewHolder {
		public TextView nameView;
		public ImageView imageView;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ZhandianViewHolder holder = null;
		View view = null;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.zhandian_select_item, parent, false);
			holder = new ZhandianViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.tvName);
			holder.imageView = (ImageView) view.findViewById(R.id.ivImage);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ZhandianViewHolder) view.getTag();
		}
		// Name, icon resource and selected state are all set on every bind, so a recycled row
		// shows nothing left over from its previous item.
		holder.nameView.setText(items.get(position).getName());
		holder.imageView.setImageResource(items.get(position).getIcon());
		// Sets the icon's selected state from the item, so the icon's drawable can change with the
		// item's selection.
		holder.imageView.setSelected(items.get(position).isSelected());

		return view;
	}


}
