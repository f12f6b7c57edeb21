/*
 * Lists a monitoring station's readings by time, one row per entry with a time label and a
 * coloured value badge. The constructor fixes which parameter code to show and whether times are
 * formatted by week, then copies the initial entries through setDetails. For each row, getView
 * shows the reading whose code matches paramCode, or falls back to the entry's PM2.5 value when no
 * such reading exists.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class StationDetailAdapter extends BaseAdapter {
	public List<ZhanDianDetail> details;
	public Activity activity;
	public String paramCode;
	/**
	 * When true, rows show the week-formatted time instead of the short time.
	 */
	public boolean weekMode=false;

	public StationDetailAdapter(Activity activity, List<ZhanDianDetail> details, String paramCode, boolean weekMode) {
		this.activity = activity;
		this.paramCode = paramCode;
		this.weekMode = weekMode;
		setDetails(details);
	}
	

	//设置数据
	public void setDetails(List<ZhanDianDetail> details) {
		if(this.details==null) this.details = new ArrayList<ZhanDianDetail>();
		this.details.clear();
		this.details.addAll(details);
	}
	@Override
	public int getCount() {
		if(details==null) return 0;
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details==null ? null : details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailHolder h;
		View view;
		ZhanDianDetail zhanDianDetail = details==null ? null : details.get(position);
		if(zhanDianDetail==null) return null;
		if(convertView==null){
			view = LayoutInflater.from(activity).inflate(R.layout.ri_bao_item, null);
			h = new DetailHolder();
			h.timeView = (TextView)view.findViewById(R.id.tvTime);
			h.pm25View = (TextView)view.findViewById(R.id.tvPm25);
			view.setTag(h);
		}else{
			view = convertView;
			h = (DetailHolder)view.getTag();
		}
		if(weekMode){
			h.timeView.setText(zhanDianDetail.getWeekFormatTime());
		}else{
			h.timeView.setText(zhanDianDetail.getFormatTimeSimple());
		}
		
		// With no signals, the PM2.5 value is shown and its colour is chosen from the numeric
		// value.
		if(zhanDianDetail.getSignalList()==null || zhanDianDetail.getSignalList().size()==0){
			h.pm25View.setText(zhanDianDetail.getWuRanWu().getPm25());
			h.pm25View.setBackgroundResource(AppHelper.getBtnIconByValue(zhanDianDetail.getWuRanWu().getIntPm25()));
		}
		else{
			List<JcParam> signalList = zhanDianDetail.getSignalList();
			boolean find =false;
			// Only the first signal with a matching code is used, and its colour comes from the
			// signal's level rather than its value; paramCode must be non-null here because equals
			// is called on it.
			for(JcParam signal:signalList){
				if(paramCode.equals(signal.getParamCode())){
					find =true;
					h.pm25View.setText(signal.getValueStr());
					h.pm25View.setBackgroundResource(AppHelper.getBtnIcon(signal.getLevel()));
					break;
				}
			}
			// When no signal matches, the row falls back to the same PM2.5 display as the empty
			// case.
			if(!find){
				h.pm25View.setText(zhanDianDetail.getWuRanWu().getPm25());
				h.pm25View.setBackgroundResource(AppHelper.getBtnIconByValue(zhanDianDetail.getWuRanWu().getIntPm25()));
			}
		}
		// Clears any click handler left on the recycled row.
		view.setOnClickListener(null);
		return view;
	}
	
	public static class DetailHolder{
		public TextView timeView;
		public TextView pm25View;
	}
}
