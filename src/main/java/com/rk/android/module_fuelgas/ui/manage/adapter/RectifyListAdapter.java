/*
 * Binds rectification records into rows of a card-style list, showing each record's name and
 * creation time and picking the background and divider by row position. The first row's background
 * follows the status string set through setStatus, which redraws all rows. The last row gets a
 * bottom-rounded background, and middle rows are plain white.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.manage.entity.RectifyResp;

import java.util.List;

public class RectifyListAdapter extends BaseQuickAdapter<RectifyResp, BaseViewHolder> {
    public String status;

    public RectifyListAdapter(@Nullable List<RectifyResp> data) {
        super(R.layout.module_fuel_item_rectify, data);
    }

    public void setStatus(String status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, RectifyResp item) {

        // A record without a nested rectify object clears both texts, so a recycled holder never
        // keeps the previous record's name or time.
        if (item.getRectify() == null) {
            holder.setText(R.id.tvName, "")
                    .setText(R.id.tvTime, "");
        } else {
            holder.setText(R.id.tvName, item.getRectify().getRectifyName())
                    .setText(R.id.tvTime, item.getRectify().getCreateTime());
        }
        int adapterPosition = holder.getAdapterPosition();
        // In this adapter library, setGone(id, true) makes a view visible and false makes it gone.
        // Position 0 is tested first, so a one-item list takes this branch. With three items,
        // position 0 is status-driven, position 1 is white with a divider, and position 2 is
        // bottom-rounded with no divider.
        if (adapterPosition == 0) {
            holder.setGone(R.id.viewLine, true);
            // For any status other than "0" or "1", including null, the first row's background is
            // not set and keeps whatever the holder last had.
            if ("0".equals(status)) {
                holder.setBackgroundRes(R.id.llBgItem, R.drawable.module_fuel_bg_shape_white_top_r5);
            } else if ("1".equals(status)) {
                holder.setBackgroundRes(R.id.llBgItem, R.color.white);
            }
        } else if (adapterPosition == getData().size() - 1) {
            holder.setGone(R.id.viewLine, false);
            holder.setBackgroundRes(R.id.llBgItem, R.drawable.module_fuel_bg_shape_white_bottom_r5);
        } else {
            holder.setGone(R.id.viewLine, true);
            holder.setBackgroundRes(R.id.llBgItem, R.color.white);
        }
    }
}
