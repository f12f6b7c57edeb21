/*
 * Binds each checklist's name into the shared check-unit row layout and keeps no selection state.
 * Only the name text view is set, so that layout's icon and divider keep their declared state.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckList;

import java.util.List;

public class SelectCheckListAdapter extends BaseQuickAdapter<CheckList, BaseViewHolder> {

    public SelectCheckListAdapter(@Nullable List<CheckList> data) {
        super(R.layout.module_fuel_item_safe_check_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckList item) {
        helper.setText(R.id.tvCheckUnit, item.getExaName());
    }
}
