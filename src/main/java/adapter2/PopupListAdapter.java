/*
 * Shows the category choices of a popup list and reports taps through a Handler. Each row displays
 * a parameter code, is marked selected when that code equals selectedCode, and hides its divider
 * when it is the last row. Clicking a row's text posts a message with code 100262 carrying that
 * row's parameter; the adapter itself does not change selectedCode, so the receiver must update it
 * and refresh if the highlight should move.
 */
package adapter2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 * 
 */

public class PopupListAdapter extends BaseAdapter {

	public Activity activity;

	public Handler handler;

	public List<JcParam> paramList;
	// 当前选中的分类
	public String selectedCode;

	public PopupListAdapter(Activity activity, Handler handler, List<JcParam> paramList, String selectedCode) {
		this.activity = activity;
		this.handler = handler;
		this.selectedCode = selectedCode;
		// The field is always null here, so a new list is built; paramList must not be null for
		// addAll.
		if (this.paramList == null) {
			this.paramList = new ArrayList<JcParam>();
		}
		this.paramList.clear();
		this.paramList.addAll(paramList);
	}

	@Override
	public int getCount() {
		if (paramList == null) {
			return 0;
		}
		return paramList.size();
	}

	@Override
	public Object getItem(int position) {
		return paramList == null ? null : paramList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final JcParam pam = paramList == null ? null : paramList.get(position);
		if (pam == null) {
			return null;
		}
		PopupViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.pop_list_item, null);
			viewHolder = new PopupViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.dividerView=convertView.findViewById(R.id.dividerView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PopupViewHolder) convertView.getTag();
		}
		// Only the last row hides its divider; INVISIBLE keeps its space so the row height stays
		// the same, and VISIBLE is restored because a recycled last row may later show a middle
		// item.
		if(position==paramList.size()-1) {
			viewHolder.dividerView.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}
		// With a null or empty selectedCode no row is selected; otherwise only rows whose code
		// matches exactly are selected.
		viewHolder.nameView.setSelected(!TextUtils.isEmpty(selectedCode) && selectedCode.equals(pam.getParamCode())?true:false);
		viewHolder.nameView.setText(pam.getParamCode());
		// A new listener is set on each bind so it captures this bind's parameter; reusing the old
		// one would post the item the row showed before recycling.
		viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler == null) {
					return;
				}
				Message msg = new Message();
				// The receiving handler tells this tap apart by the what value 100262 and reads
				// the chosen JcParam from obj.
				msg.what = 100262;
				msg.obj = pam;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private static class PopupViewHolder {
		TextView nameView;
		View dividerView;
	}
}
