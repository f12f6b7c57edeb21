/*
 * List adapter for picking an area, showing each AreaList entry's name in the shared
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
import com.rk.android.module_yingji.ui.ent.entity.AreaList;

import java.util.List;

public class EntAreaSelectorAdapter extends BaseAdapter<AreaList> {


    public EntAreaSelectorAdapter(Activity activity, List<AreaList> dataList) {

        super(activity, dataList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // The shared selector layout names its text view industryNameTV, so that id is used here
        // for the area name too.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.module_yingji_item_dict_selector_list, null);

            mHolder.areaName = (TextView) convertView.findViewById(R.id.industryNameTV);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        AreaList mData = getItem(position);
        // getItem returns null for an out-of-range position. In that case no view is returned for
        // the row.
        if (mData == null) {
            return null;
        }

        mHolder.areaName.setText(mData.getName());
        return convertView;
    }

    public class ViewHolder {
        public TextView areaName;
    }

}
