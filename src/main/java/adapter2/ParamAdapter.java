/*
 * Shows a list of ParamInfo entries as name rows. Entries whose select type is 1 are drawn
 * disabled with white text, and all others are enabled with the common font color. Tapping any row
 * posts a Message carrying the ParamInfo to the supplied Handler, which tells this message apart
 * by its what value. The adapter keeps its own copy of the list, and setParams does not notify the
 * view.
 */
package adapter2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

import java.util.ArrayList;
import java.util.List;

public class ParamAdapter extends BaseAdapter {

	public Activity activity;
	public List<ParamInfo> params;
	public Handler messageHandler;
	

	public ParamAdapter(Activity activity,List<ParamInfo> params,Handler messageHandler) {
		super();
		this.activity = activity;
		setParams(params);
		this.messageHandler = messageHandler;
	}
	/**
	 * The argument must not be null, because addAll on null throws NullPointerException. The list
	 * is cleared and refilled in place, so callers must call notifyDataSetChanged afterwards.
	 */
	public void setParams(List<ParamInfo> params){
		if (this.params == null) {
			this.params = new ArrayList<ParamInfo>();
		} 
		this.params.clear();
		this.params.addAll(params);
	}
	

	@Override
	public int getCount() {
		if (params == null) {
			return 0;
		} else {
			return params.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return params == null ? null : params.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ParamInfo param = params == null ? null : params.get(position);
		if (param == null) {
			return null;
		} else {
			ParamHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.map_param_item, null);
				holder = new ParamHolder();
				holder.rlParam = (RelativeLayout)convertView.findViewById(R.id.rlParam);
				holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
				convertView.setTag(holder);
			}else {
				holder = (ParamHolder) convertView.getTag();
			}
			holder.tvName.setText(param.getDisplayName());
			
			// Both branches set enabled state and color, so a recycled row never keeps the look of
			// its previous entry.
			if(param.getSelectType() == 1){
				holder.rlParam.setEnabled(false);
				holder.tvName.setTextColor(convertView.getResources().getColor(com.luck.picture.lib.R.color.white));
			}else{
				holder.rlParam.setEnabled(true);
				holder.tvName.setTextColor(convertView.getResources().getColor(com.rk.android.hkvideo.R.color.common_font_color));
			}
			
			// A new listener is set on each bind so that it captures the entry now shown. It sits
			// on the whole row, so it is attached whatever the select type is.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A null handler means a tap does nothing. The receiver reads the selected
					// entry from message.obj.
					if (messageHandler != null && param != null) {
						Message message = new Message();
						message.what = 100262;
						message.obj = param;
						messageHandler.sendMessage(message);
					}
				}
			});
		}
		return convertView;
	}
	
	public static class ParamHolder {
		public RelativeLayout rlParam;
		public TextView tvName;//name
	}
	
}
