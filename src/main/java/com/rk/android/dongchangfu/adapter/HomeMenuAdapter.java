/*
 * Shows home-screen MenuEntity items as an icon resource with a name underneath.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MenuEntity;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public HomeMenuAdapter(@Nullable List<MenuEntity> data) {
        super(R.layout.item_home_menu_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MenuEntity item) {
        // getIco must return a drawable resource id, because it goes straight to setImageResource.
        helper.setImageResource(R.id.ivLogo, item.getIco())
                .setText(R.id.tvName, item.getName());
    }
}
