/*
 * Binds each check unit's name into the shared check-unit row layout for a plain pick list. It
 * keeps no selection state, and the icon and divider views stay as declared.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;

import java.util.List;

public class SelectCheckUnitAdapter extends BaseQuickAdapter<CheckUnit, BaseViewHolder> {

    public SelectCheckUnitAdapter(@Nullable List<CheckUnit> data) {
        super(R.layout.module_fuel_item_safe_check_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckUnit item) {
        helper.setText(R.id.tvCheckUnit, item.getUnitName());
    }
}
