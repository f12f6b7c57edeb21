/*
 * Shows outport ways as rows with a checkbox, mirrors the current choice in the public selectedWay
 * field and lets a tap toggle a row. Unchecking a way clears selectedWay. Checking a way first
 * unchecks every item, so the tapped way ends up as the only checked one. Each tap ends with
 * notifyDataSetChanged, so the checkboxes are redrawn from the items' checked flags.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutportWay;

import adapter.BaseListAdapter;

import java.util.List;

public class EntOutportWayAdapter extends BaseListAdapter<EntOutportWay> {
    /**
     * Holds the last checked way seen while binding or set by a tap, and becomes null after a
     * checked row is tapped off.
     */
    public EntOutportWay selectedWay;

    public EntOutportWayAdapter(Activity context, List<EntOutportWay> data) {
        super(context, data);
    }
    public class CarSelectHolder {
        public TextView tvName;
        public CheckBox cbSelect;

    }


    @Override
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        CarSelectHolder holder;
        if (convertView == null) {
            holder = new CarSelectHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_select_s, null);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.cbSelect = convertView.findViewById(R.id.cbSelect);
            convertView.setTag(holder);
        } else {
            holder = (CarSelectHolder) convertView.getTag();
        }
        final EntOutportWay way = getItem(position);
        if (way == null) {
            return null;
        }
        holder.tvName.setText(way.getOutportWayName());
        holder.cbSelect.setChecked(way.isChecked());
        // Binding also syncs selectedWay, so a way that arrived checked in the data is known to
        // the click handler before any tap.
        if(way.isChecked()){
            selectedWay=way;
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(way.isChecked()){
                    way.setChecked(false);
                    selectedWay=null;
                }else {
                    // Unchecking the previous selection and then every item in the list makes the
                    // tapped way the only checked one, even when several ways arrived checked.
                    if(selectedWay!=null){
                        selectedWay.setChecked(false);
                    }
                    for (int i = 0; i < getCount(); i++) {
                        EntOutportWay other = getItem(i);
                        if (other != null) {
                            other.setChecked(false);
                        }
                    }
                    way.setChecked(true);
                    selectedWay=way;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;

    }

}
