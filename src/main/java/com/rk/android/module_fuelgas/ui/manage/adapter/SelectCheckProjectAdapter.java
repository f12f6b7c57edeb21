/*
 * Binds each check project's name into the shared check-unit row layout. Unlike
 * SafeCheckProjectAdapter, it leaves the result icon and divider untouched, so both keep their
 * declared state.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;

import java.util.List;

public class SelectCheckProjectAdapter extends BaseQuickAdapter<CheckProject, BaseViewHolder> {

    public SelectCheckProjectAdapter(@Nullable List<CheckProject> data) {
        super(R.layout.module_fuel_item_safe_check_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckProject item) {
        helper.setText(R.id.tvCheckUnit, item.getProName());
    }
}
