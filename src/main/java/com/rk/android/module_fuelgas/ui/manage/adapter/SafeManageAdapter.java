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
        help.b(R.id.rlItem, item.getBg())
                .a(R.id.tvMenu, item.getName())
                .a(R.id.tvDescribe, item.getDesc())
                .c(R.id.ivIcon, item.getIco());
        // A count of 0 hides the badge. Any other value is shown as a decimal string, negatives
        // included.
        if (item.getNum() == 0) {
            help.a(R.id.llDbNum, false);
        } else {
            help.a(R.id.llDbNum, true);
            help.a(R.id.tvNum, String.valueOf(item.getNum()));
        }
    }
}
