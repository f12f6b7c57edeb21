/*
 * Shows ReportWuranInfo records as list rows. setItems copies a list into the adapter's own list
 * and ignores null. getView inflates or reuses a catch_item row, shows each record's title and
 * time, and always uses the same type icon.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ReportWuranInfo;

import java.util.ArrayList;
import java.util.List;

public class WuranInfoAdapter extends BaseAdapter 
{
	
	 public List<ReportWuranInfo> items;
	 public Activity activity;
    
    public WuranInfoAdapter(Activity activity)
    {
    	this.activity=activity;
    	// The field is still null when this runs. setItems creates an empty list, then returns at
    	// its null check, so a new adapter starts with no items until setItems is called with a
    	// list.
    	setItems(items);
    }

    public void setItems(List<ReportWuranInfo> list) {
		if (items == null) {
			items = new ArrayList<ReportWuranInfo>();
		}
		// A null list leaves the current items unchanged instead of clearing them.
		if (list == null) {
			return;
		}
		items.clear();
		items.addAll(list);
	}

    public static class ViewHolder{
    	public TextView titleText;
    	public TextView timeText;
    	public ImageView typeIcon;
    }
    
	@Override
	public int getCount() {
		if (items == null)
			return 0;
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		if (items == null)
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null record makes getView return no view for that position.
		final ReportWuranInfo info=items == null?null: items.get(position);
        if(info==null){
        	return null;
        }
        ViewHolder holder;
		// Rows are inflated without a parent. The holder stored as the tag lets a recycled row
		// skip the three lookups.
		if (convertView==null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.catch_item, null);
			holder = new ViewHolder();
			holder.titleText=(TextView) convertView.findViewById(R.id.tvItemTitle);
			holder.timeText=(TextView) convertView.findViewById(R.id.tvItemTime);
			holder.typeIcon=(ImageView) convertView.findViewById(R.id.ivItemType);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleText.setText(info.getTitle());
		holder.timeText.setText(info.getTime());
		// The icon does not depend on the record, so every row shows the same image.
		holder.typeIcon.setImageResource(R.drawable.icon_cache);
		return convertView;
	}


}
