/*
 * Binds each EntXmxx record to a row of six text fields: code, name, and the hppf code, hpsp time,
 * sscsp code and sscsp time values, copied straight from the entity's getters with no formatting.
 * A null item yields null instead of a view; otherwise the row is inflated once and its views are
 * cached in an XmxxViewHolder kept in the row's tag.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntXmxx;

import java.util.List;

public class XmxxListAdapter extends ListAdapter<EntXmxx> {

    public XmxxListAdapter(Activity activity, List<EntXmxx> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        EntXmxx currentEnt = getItem(position);

        if (currentEnt == null)
            return null;
        XmxxViewHolder viewHolder;
        // A recycled row reuses its holder, so every field is overwritten below; leaving one out
        // would show the previous record's text.
        if (convertView == null) {
            viewHolder = new XmxxViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_ent_xmxx, null);
            viewHolder.num = (TextView) convertView.findViewById(R.id.tvNum);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.hppfCode = (TextView) convertView.findViewById(R.id.tvHppfwh);
            viewHolder.hpspTime = (TextView) convertView.findViewById(R.id.tvHpspsj);
            viewHolder.sscspCode = (TextView) convertView.findViewById(R.id.tvSscspwh);
            viewHolder.sscspTime = (TextView) convertView.findViewById(R.id.tvSscspsj);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (XmxxViewHolder) convertView.getTag();
        viewHolder.num.setText(currentEnt.getCode());
        viewHolder.name.setText(currentEnt.getName());
        viewHolder.hppfCode.setText(currentEnt.getHppfcode());
        viewHolder.hpspTime.setText(currentEnt.getHpspTime());
        viewHolder.sscspCode.setText(currentEnt.getSscspCode());
        viewHolder.sscspTime.setText(currentEnt.getSscspTime());
        return convertView;
    }
    /**
     * Static, so holders keep no reference to the adapter instance.
     */
    public static class XmxxViewHolder {
        public TextView num;
        public TextView name;
        public TextView hppfCode;
        public TextView hpspTime;
        public TextView sscspCode;
        public TextView sscspTime;
    }
}
