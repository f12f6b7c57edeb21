/*
 * List adapter for picking a kind, showing each Kind's getKindName in the shared
 * dictionary-selector row layout. Rows are recycled through a ViewHolder stored in the view's tag.
 * Selection state comes from BaseAdapter.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.ui.ent.entity.Kind;

import java.util.List;

public class EntKindSelectorAdapter extends BaseAdapter<Kind> {


    public EntKindSelectorAdapter(Activity activity, List<Kind> dataList) {

        super(activity, dataList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Inflation and the view lookup happen once per row view; later binds read the holder from
        // the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.module_yingji_item_dict_selector_list, null);

            mHolder.industryName = (TextView) convertView.findViewById(R.id.industryNameTV);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        Kind industry = getItem(position);
        // getItem returns null for an out-of-range position. In that case no view is returned for
        // the row.
        if (industry == null) {
            return null;
        }

        mHolder.industryName.setText(industry.getKindName());
        return convertView;
    }

    public class ViewHolder {
        public TextView industryName;
    }

}
