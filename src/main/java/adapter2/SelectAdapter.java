/*
 * Shows selectable text options in a list and colours the selected ones. The list is kept by
 * reference, so toggling an item's selected flag and refreshing the adapter is enough to recolour
 * it.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.SelectItem;

import java.util.List;

/**
 * 选择列表适配器
 * 
 */
public class SelectAdapter extends BaseAdapter {
	public Context context;
	public List<SelectItem> items;
	
	public SelectAdapter(Context context,List<SelectItem> items){
		this.context = context;
		this.items = items;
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
		SelectViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.select_item, parent,false);
			holder = new SelectViewHolder();
			holder.selectText = (TextView) convertView.findViewById(R.id.tvSelect);
			convertView.setTag(holder);
		}else{
			holder = (SelectViewHolder) convertView.getTag();
		}
		
		holder.selectText.setText(items.get(position).getName());
		// Both branches set a colour because a recycled row may still carry the colour of a
		// previously selected item. Selected items use select_blue and the rest use text_black.
		if(items.get(position).isSelected()){
			holder.selectText.setTextColor(context.getResources().getColor(R.color.select_blue));
		}else{
			holder.selectText.setTextColor(context.getResources().getColor(com.rk.android.hkvideo.R.color.text_black));
		}
		return convertView;
	}
	
	public static class SelectViewHolder{
		public TextView selectText;
	}

}
