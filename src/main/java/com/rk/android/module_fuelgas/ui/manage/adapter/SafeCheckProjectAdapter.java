/*
 * Lists check project names, each with an icon for its examination result and a divider line.
 * exaStatus 0 hides the icon, 1 shows the "no" icon and 2 shows the "yes" icon. Any other value
 * leaves the icon as the recycled holder last had it.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;

import java.util.List;

public class SafeCheckProjectAdapter extends BaseQuickAdapter<CheckProject, BaseViewHolder> {

    public SafeCheckProjectAdapter(@Nullable List<CheckProject> data) {
        super(R.layout.module_fuel_item_safe_check_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CheckProject item) {
        helper.setText(R.id.tvCheckUnit, item.getProName());
        int exaStatus = item.getExaStatus();
        if (exaStatus == 0) {
            // false here means gone, so status 0 removes the icon from the row layout.
            helper.setGone(R.id.ivIcon, false);
        } else if (exaStatus == 1) {
            helper.setGone(R.id.ivIcon, true);
            helper.setImageResource(R.id.ivIcon, R.drawable.module_fuel_icon_check_no);
        } else if (exaStatus == 2) {
            helper.setGone(R.id.ivIcon, true);
            helper.setImageResource(R.id.ivIcon, R.drawable.module_fuel_icon_check_yes);
        }
        // The divider is hidden only when the adapter position equals the data size; every other
        // position shows it.
        if (helper.getAdapterPosition() == getData().size()) {
            helper.setGone(R.id.viewLine, false);
        } else {
            helper.setGone(R.id.viewLine, true);
        }
    }
}
