/*
 * Shows home-screen business MenuEntity items, each with a background resource, a title and a
 * description.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MenuEntity;

import java.util.List;

public class HomeBusAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public HomeBusAdapter(@Nullable List<MenuEntity> data) {
        super(R.layout.item_home_bus, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuEntity item) {
        // The holder's setters return the holder, so all three bindings run in one chain.
        helper.setBackgroundRes(R.id.llBg, item.getBg())
                .setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvRemark, item.getDesc());
    }
}
