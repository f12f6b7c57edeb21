/*
 * Shows check unit names as a selectable list, marking the row whose unit id equals the stored
 * selection. setSelect stores the unit and redraws every row. The selection must be set before
 * binding, since convert reads its id.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;

import java.util.List;

public class SafeCheckUnitAdapter extends BaseQuickAdapter<CheckUnit, BaseViewHolder> {
    public CheckUnit select;

    public SafeCheckUnitAdapter(@Nullable List<CheckUnit> data) {
        super(R.layout.module_fuel_item_safe_check_title, data);
    }

    public void setSelect(CheckUnit select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CheckUnit item) {

        TextView textView = helper.getView(R.id.tvName);
        textView.setText(item.getUnitName());
        // Ids are compared with equals, so a different CheckUnit object carrying the same id still
        // counts as selected. The else branch clears the flag on recycled holders.
        if (select.getUnitId().equals(item.getUnitId())) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

    }
}
