/*
 * Binds each EventStateCount into one grid cell of the status summary, showing its count and its
 * name. The list passed in goes straight to BaseQuickAdapter, and the activity updates the cells
 * later through setNewData.
 */
package com.rk.android.module.grid.ui.ruzhou.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.EventStateCount;

import java.util.List;

public class RZEventStateAdapter extends BaseQuickAdapter<EventStateCount, BaseViewHolder> {

    public RZEventStateAdapter(Activity con, @Nullable List<EventStateCount> data) {
        super(R.layout.module_grid_event_state_rz_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EventStateCount item) {
        TextView numText = (TextView) helper.getView(R.id.tvValue);
        TextView nameText = (TextView) helper.getView(R.id.tvName);
        // Counts of zero or below display as "0", e.g. -2 shows "0".
        if (item.getNum() > 0) {
            numText.setText("" + item.getNum());
        } else {
            numText.setText("0");
        }
        nameText.setText(item.getName());
    }
}
