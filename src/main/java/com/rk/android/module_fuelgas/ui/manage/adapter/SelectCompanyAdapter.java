/*
 * Binds each gas company's unit name into the shared check-unit row layout. It keeps no selection
 * state, and the layout's other views are left as declared.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.entity.GasCompany;

import java.util.List;

public class SelectCompanyAdapter extends BaseQuickAdapter<GasCompany, BaseViewHolder> {

    public SelectCompanyAdapter(@Nullable List<GasCompany> data) {
        super(R.layout.module_fuel_item_safe_check_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GasCompany item) {
        helper.setText(R.id.tvCheckUnit, item.getUnitName());
    }
}
