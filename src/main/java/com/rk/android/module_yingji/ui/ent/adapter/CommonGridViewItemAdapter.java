/*
 * Grid adapter that shows each EntDetailItem as a caption with its icon drawn above the text. The
 * row layout id comes from the caller, so the same adapter serves different grids. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nav.AppUtils2;

import com.rk.android.module_yingji.R;
import com.rk.android.dongchangfu.entity.yyyd.EntDetailItem;

import java.util.List;

public class CommonGridViewItemAdapter extends BaseAdapter<EntDetailItem> {
    /**
     * Resource id of the cell layout. That layout must contain a TextView with id nameTV.
     */
    public int layout;

    public CommonGridViewItemAdapter(Activity activity, List<EntDetailItem> dataList, int layout) {

        super(activity, dataList);
        this.layout = layout;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Inflates and caches nameTV only for a new view; a recycled view gets its holder back
        // from the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity)
                    .inflate(layout, null);

            mHolder.nameTV = (TextView) convertView.findViewById(R.id.nameTV);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        EntDetailItem per = getItem(position);
        if (per == null) {
            return null;
        }

        // The 10 dp gap is converted to pixels on every bind and applied as the padding between
        // the icon and the caption.
        int p10 = AppUtils2.dpToPx(activity, 10.0F);
        mHolder.nameTV.setText(per.getName());
        // getIco is used as a drawable resource id placed in the top slot; 0 in the other slots
        // leaves them empty.
        mHolder.nameTV.setCompoundDrawablesWithIntrinsicBounds(0, per.getIco(), 0, 0);
        mHolder.nameTV.setCompoundDrawablePadding(p10);
        return convertView;
    }

    public class ViewHolder {
        public TextView nameTV;
    }

}
