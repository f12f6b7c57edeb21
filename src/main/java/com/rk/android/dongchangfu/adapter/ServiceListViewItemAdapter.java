/*
 * Fills a list of service menu entries, each with an icon, title, description and background,
 * using BaseListAdapter's convertView reuse. A new row's ViewHolder is bound by ButterKnife and
 * stored in the view's tag, so recycled rows skip the lookups.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MenuEntity;

import java.util.List;

import adapter.BaseListAdapter;

public class ServiceListViewItemAdapter extends BaseListAdapter<MenuEntity>
{
    public ServiceListViewItemAdapter(Activity activity, List<MenuEntity> dataList)
    {
        super(activity, dataList);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;
        // Only a new view is inflated; a recycled one already carries its ViewHolder in the tag.
        // Inflating with a null parent means the root's XML layout params are not applied.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_service_menu, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MenuEntity item = getItem(position);
        if (item == null)
            return null;

        viewHolder.icoIV.setImageResource(item.getIco());
        viewHolder.titleTV.setText(item.getName());
        viewHolder.descTV.setText(item.getDesc());
        // Icon and background come from resource ids held in the entity.
        viewHolder.menuLL.setBackgroundResource(item.getBg());


        return convertView;
    }

    public class ViewHolder
    {
        @BindView(R.id.icoIV)
        public ImageView icoIV;
        @BindView(R.id.titleTV)
        public TextView titleTV;
        @BindView(R.id.descTV)
        public TextView descTV;
        @BindView(R.id.menuLL)
        public LinearLayout menuLL;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
