/*
 * Shows ranking rows whose columns depend on a type flag supplied with the data. "1" fills the
 * totals, rate and grid from the reduction fields. "0" and "2" fill them from the count fields,
 * with the completion rate as a percentage, and "2" also hides the earlier-total column. setData
 * replaces the rows and notifies the view in one call.
 */
package adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XunJianRank;
import com.rk.android.dongchangfu.entity.ecological.XunJianRankInfo;
import com.rk.android.dongchangfu.entity.ecological.XunJianRankInfoJp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 巡检 排名适配器
 *
 */
public class XunJianRankAdapter extends BaseAdapter {
	/**
	 * Never null and starts empty, so getCount works before any data is set.
	 */
	public List<XunJianRank> items = new ArrayList<XunJianRank>();
	/**
	 * Column flag, one of "0", "1" or "2"; any other value leaves everything but the rank number
	 * empty.
	 */
	public String type;
	public Activity activity;

	public XunJianRankAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 设置要显示的数据
	 * @param data 本页要显示的数据List
	 * @param type 标志
	 */
	public void setData(List<XunJianRank> data, String type) {
		// Null data is ignored entirely, keeping the previous rows and type.
		if(data==null){
			return;
		}
		this.type = type;
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		XunJianRankHolder holder;
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.xunjian_item,
					null);
			holder = new XunJianRankHolder();
			holder.rankNum = (TextView) view.findViewById(R.id.tvPaiMing);
			holder.rate = (TextView) view.findViewById(R.id.tvJieAnLv);
			holder.grid = (TextView) view.findViewById(R.id.tvXiangZhen);
			holder.lastTotal = (TextView) view.findViewById(R.id.tvQianRiZongliang);
			holder.total = (TextView) view.findViewById(R.id.tvZuoRiZongliang);
			view.setTag(holder);
		} else {
			holder = (XunJianRankHolder) view.getTag();
		}
		// Any exception, such as from a null type or grid, is printed. The other fields are
		// cleared first, so the row then shows only what was set before the exception.
		try {

			// Rank is the 1-based position. The four texts are blanked first because the row may
			// be recycled.
			holder.rankNum.setText("" + (position + 1));
			holder.grid.setText("");
			holder.lastTotal.setText("");
			holder.total.setText("");
			holder.rate.setText("");
			XunJianRank rank = items.get(position);
			
			//保留两位小数
			double d = rank.getComplateRate() * 100;
			DecimalFormat df=new DecimalFormat("#.00");
			String nStr;
			// Zero is special-cased because "#.00" would print it as ".00".
			if (d == 0 || d == 0.00) {
				nStr = "0";
			}else{
				nStr= df.format(d);
			}
			
			if (type.equals("1")) {// 减排
				holder.lastTotal.setVisibility(View.VISIBLE);
				holder.lastTotal.setText(rank.getTotalPollution1());
				holder.total.setText(rank.getTotalPollution2());
				holder.rate.setText(rank.getEmissionReduction());
				XunJianRankInfoJp baGrid = rank.getBaGrid();
				holder.grid.setText(baGrid.getGridName());
			} else if (type.equals("0")) {// 巡检
				holder.lastTotal.setVisibility(View.VISIBLE);
				holder.lastTotal.setText(rank.getLastTotalNum());
				holder.total.setText(rank.getTotalNum());
				holder.rate.setText(nStr + "%");
				XunJianRankInfo gridInfo = rank.getGridInfo();
				holder.grid.setText( gridInfo.getGridName());
			}else if(type.equals("2")){
				// Type "2" hides the earlier-total column but still sets its text.
				holder.lastTotal.setVisibility(View.GONE);
				holder.lastTotal.setText(rank.getLastTotalNum());
				holder.total.setText(rank.getTotalNum());
				holder.rate.setText(nStr + "%");
				XunJianRankInfo gridInfo = rank.getGridInfo();
				holder.grid.setText(gridInfo.getGridName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Caches the row's text views in its tag for recycled rows.
	 */
	public static class XunJianRankHolder {
		public TextView rankNum;// 排名
		public TextView rate;// 解案率
		public TextView grid;// 乡镇
		public TextView lastTotal;// 前日总量
		public TextView total;// 昨日总量
	}
}
