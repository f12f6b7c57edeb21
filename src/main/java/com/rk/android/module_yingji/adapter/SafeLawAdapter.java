/*
 * Shows a list of LawInfo entries, one name per row, using the enterprise inspection row layout.
 * The name is written into the view whose id in that layout is tvTime.
 */
package com.rk.android.module_yingji.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.LawInfo;

import java.util.List;

/**
 * 应急手册默认法律信息
 */
public class SafeLawAdapter extends BaseQuickAdapter<LawInfo, BaseViewHolder> {


    public SafeLawAdapter(@Nullable List<LawInfo> data) {
        super(R.layout.module_yingji_item_ent_inspection, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LawInfo item) {
        helper.setText(R.id.tvTime, item.getName());
    }

}
