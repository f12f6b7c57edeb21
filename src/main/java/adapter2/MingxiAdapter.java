/*
 * Binds a list of Mingxi records to list rows that show the report time, the title (or the station
 * name when the title is empty), a description and an optional checkbox. The checkbox mirrors each
 * record's isValid string and writes "1" or "0" back into the same record when the user toggles
 * it. setItems copies the caller's records into the adapter's own list and does not call
 * notifyDataSetChanged, so the caller must refresh the list after replacing items or changing
 * selectable.
 */
package adapter2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Mingxi;

import java.util.ArrayList;
import java.util.List;

public class MingxiAdapter extends BaseAdapter {

	public Activity activity;
	public List<Mingxi> items;
	/**
	 * Read on every getView call, so a change only shows on rows that are bound again, for example
	 * after notifyDataSetChanged.
	 */
	public boolean selectable = false;
	
	public MingxiAdapter(Activity activity, List<Mingxi> items) {
		super();
		this.activity = activity;
		setItems(items);
	}
	/**
	 * The internal list is created once and reused. A null argument empties it. addAll copies
	 * references, so toggling a checkbox changes the caller's Mingxi objects as well.
	 */
	public void setItems(List<Mingxi> items) {
		if (this.items == null) {
			this.items = new ArrayList<Mingxi>();
		}
		if(items == null){
			items = new ArrayList<Mingxi>();
		}
		this.items.clear();
		this.items.addAll(items);
	}
	
	
	@Override
	public int getCount() {
		if (items == null) {
			return 0;
		} else {
			return items.size();
		}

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
		
		// items is never null after the constructor, so this returns the item at the position or
		// throws for an out-of-range position. A null element makes getView return null.
		final Mingxi item = items == null ? null : items.get(position);
		
		if (item == null) {
			return null;
		} else {
			MingxiHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.mingxi_item, null);
				holder = new MingxiHolder();
				holder.tvTime = (TextView)convertView.findViewById(butterknife.R.id.time);
				holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
				holder.tvDesc = (TextView)convertView.findViewById(R.id.tvDesc);
				holder.cbMingxi = (CheckBox)convertView.findViewById(R.id.cbMingxi);
				convertView.setTag(holder);
			}else {
				holder = (MingxiHolder) convertView.getTag();
			}
			
			// Any exception is printed, and the row keeps whatever it showed before.
			try {
				if(selectable){
					holder.cbMingxi.setVisibility(View.VISIBLE);
				}else{
					holder.cbMingxi.setVisibility(View.GONE);
				}
				
				// a recycled view still carries the listener of its previous item
				holder.cbMingxi.setOnCheckedChangeListener(null);
				// Only an isValid of 1 shows as checked. null or non-numeric values show as
				// unchecked.
				if(isValidFlag(item.getIsValid())){
					holder.cbMingxi.setChecked(true);
				}else{
					holder.cbMingxi.setChecked(false);
				}
				holder.tvTime.setText(item.getReportTime());
				if(!TextUtils.isEmpty(item.getTitle())){
					holder.tvName.setText(item.getTitle());
				}else{
					holder.tvName.setText(item.getStationName());
				}
				
				holder.tvDesc.setText(item.getRecordDesc());
				
				// Captures the position at bind time. The listener is replaced on every bind, so
				// it always refers to the item now shown in this row.
				final int tag = position;
				holder.cbMingxi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked){
							items.get(tag).setIsValid("1");
						}else{
							items.get(tag).setIsValid("0");
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	/**
	 * Accepts any string that parses to the integer 1, so "1" and "01" give true. " 1" with a
	 * space, "1.0" and null all throw NumberFormatException and give false.
	 */
	private static boolean isValidFlag(String value) {
		try {
			return Integer.parseInt(value) == 1;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Caches the row's child views once per inflated row, so recycled rows skip findViewById.
	 */
	public static class MingxiHolder {
		public TextView tvTime;//time
		public TextView tvName;//title
		public TextView tvDesc;//desc
		public CheckBox cbMingxi;//valid
	}
}
