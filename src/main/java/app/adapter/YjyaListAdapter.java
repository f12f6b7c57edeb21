/*
 * Binds each EntYjya record to a row showing its code, name and build time as the entity gives
 * them, without formatting. Views are inflated once per row and cached in a YjyaViewHolder held in
 * the row's tag, then reused when the list recycles the row.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntYjya;

import java.util.List;

public class YjyaListAdapter extends ListAdapter<EntYjya> {


    public YjyaListAdapter(Activity activity, List<EntYjya> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        EntYjya currentEnt = getItem(position);

        // A null item yields null instead of a view.
        if (currentEnt == null)
            return null;
        YjyaViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new YjyaViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ent_yjya, null);
            viewHolder.num = (TextView) convertView.findViewById(R.id.tvNum);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.buildTime = (TextView) convertView.findViewById(R.id.tvTime);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (YjyaViewHolder) convertView.getTag();
        // All three fields are set on every bind so a recycled row shows no text from its previous
        // record.
        viewHolder.num.setText(currentEnt.getCode());
        viewHolder.name.setText(currentEnt.getName());
        viewHolder.buildTime.setText(currentEnt.getBuildTime());
        return convertView;
    }
    public static class YjyaViewHolder {
        public TextView num;
        public TextView name;
        public TextView buildTime;
    }
}
