/*
 * Renders management menu tiles, each taking its background, title, description and icon from its
 * MenuEntity, plus an optional count badge.
 */
package com.rk.android.module_fuelgas.ui.manage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.module_fuelgas.R;

import java.util.List;

public class SafeManageAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {

    public SafeManageAdapter(@Nullable List<MenuEntity> data) {
        super(R.layout.module_fuel_item_safe_manage, data);
    }

    @Override
    public void convert(BaseViewHolder help, MenuEntity item) {
        help.setBackgroundRes(R.id.rlItem, item.getBg())
                .setText(R.id.tvMenu, item.getName())
                .setText(R.id.tvDescribe, item.getDesc())
                .setImageResource(R.id.ivIcon, item.getIco());
        // A count of zero removes the badge container. Any other value, negatives included, shows
        // it with the number as text; for example, 5 shows "5".
        if (item.getNum() == 0) {
            help.setGone(R.id.llDbNum, false);
        } else {
            help.setGone(R.id.llDbNum, true);
            help.setText(R.id.tvNum, String.valueOf(item.getNum()));
        }
    }
}
