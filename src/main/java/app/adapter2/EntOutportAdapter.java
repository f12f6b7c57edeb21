/*
 * Binds each EntOutport to a row of item_ent_outport showing its name, pollutant type name,
 * outport way name and coordinates, and reuses rows through an OutportHolder stored in the view
 * tag.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutport;

import adapter.BaseListAdapter;

import java.util.List;

public class EntOutportAdapter extends BaseListAdapter<EntOutport> {

	public EntOutportAdapter(Activity context, List<EntOutport> data) {
		super(context, data);
	}

	public class OutportHolder {
		public TextView tvName;
		public TextView tvType;
		public TextView tvDirect;
		public TextView tvGps;
	}

	@Override
	public View getEmptyView(int position, View convertView, ViewGroup parent) {
		OutportHolder holder;
		// Children are looked up only when a new row is inflated; recycled rows get their holder
		// back from the tag.
		if (convertView == null) {
			holder = new OutportHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_ent_outport, null);
			ImageView imageView=convertView.findViewById(R.id.outportPicIV);
			holder.tvName = (TextView) convertView.findViewById(R.id.outportNameTV);
			holder.tvType = (TextView) convertView.findViewById(R.id.outportTypeTV);
			holder.tvDirect = (TextView) convertView.findViewById(R.id.outportDirectTV);
			holder.tvGps = (TextView) convertView.findViewById(R.id.outportGpsTV);
			convertView.setTag(holder);
		} else {
			holder = (OutportHolder) convertView.getTag();
		}

		EntOutport outport = getItem(position);
		if (outport == null) {
			return null;
		}
		holder.tvName.setText(outport.getOutportInfoName());
		holder.tvType.setText(outport.getPollTypeName());
		holder.tvDirect.setText(outport.getOutPortWayName());
		// Coordinates are shown as y then x, joined by a comma, so a getYais of 36.5 and a getXais
		// of 117.2 display as "36.5,117.2".
		holder.tvGps.setText(outport.getYais() + "," + outport.getXais());

		return convertView;

	}

}
