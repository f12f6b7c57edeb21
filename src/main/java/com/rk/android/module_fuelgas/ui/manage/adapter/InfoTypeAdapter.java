/*
 * Renders menu entries as selectable rows, each with an icon, name and description, and highlights
 * the row whose icon resource matches the stored selection. A caller stores the chosen entry
 * through setSelect, which redraws every row. convert then compares each item's icon id with that
 * entry, so the selection has to be set before the list first binds.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.module_fuelgas.R;

import java.util.List;

public class InfoTypeAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public MenuEntity select;

    public InfoTypeAdapter(@Nullable List<MenuEntity> data) {
        super(R.layout.module_fuel_item_info_report, data);

    }

    /**
     * Refreshes the whole list rather than one item, because both the old and the new highlighted
     * rows must rebind.
     */
    public void setSelect(MenuEntity select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, MenuEntity item) {
        LinearLayout llItem = holder.getView(R.id.llItem);
        ImageView ivIcon = holder.getView(R.id.ivIcon);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvDescribe = holder.getView(R.id.tvDescribe);

        ivIcon.setImageResource(item.getIco());
        tvName.setText(item.getName());
        tvDescribe.setText(item.getDesc());

        // Matching is by icon resource id, not by object, so two entries that share an icon would
        // both show as selected; the else branch clears all four flags on recycled holders.
        if (select.getIco() == item.getIco()) {
            llItem.setSelected(true);
            ivIcon.setSelected(true);
            tvName.setSelected(true);
            tvDescribe.setSelected(true);
        } else {
            llItem.setSelected(false);
            ivIcon.setSelected(false);
            tvName.setSelected(false);
            tvDescribe.setSelected(false);
        }
    }
}
