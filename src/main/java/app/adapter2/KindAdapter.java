/*
 * Fills the shared dictionary-selector row layout with Kind entries, showing each entry's kind
 * name. Recycled rows get their ViewHolder back from the view tag.
 */
package app.adapter2;

import adapter.BaseListAdapter;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.module_yingji.ui.ent.entity.Kind;

import java.util.List;

public class KindAdapter extends BaseListAdapter<Kind> {

    public KindAdapter(Activity activity, List<Kind> list) {
        super(activity, list);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dict_selector_list, null);

            holder.nameView = convertView.findViewById(R.id.industryNameTV);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Kind temp=getItem(position);
        if (temp==null) return null;

        // Kind supplies its label through getKindName, so this adapter differs from the other
        // selector adapters only in which getter it reads.
        holder.nameView.setText(temp.getKindName());

        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;
    }

}
