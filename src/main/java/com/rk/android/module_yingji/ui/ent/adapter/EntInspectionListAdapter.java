/*
 * Quick-adapter list of inspection records, where each row shows the enterprise name, its address
 * and the insert time in three text views.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.ui.ent.entity.YjEntInspection;

import java.util.List;

public class EntInspectionListAdapter extends BaseQuickAdapter<YjEntInspection, BaseViewHolder> {

    public EntInspectionListAdapter(@Nullable List<YjEntInspection> data) {
        super(R.layout.module_yingji_item_ent_inspection_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, YjEntInspection item) {
        // setText returns the helper, so the three assignments are chained on one row.
        helper.setText(R.id.tvEntName, item.getEntName())
                .setText(R.id.tvEntAds, item.getAddress())
                .setText(R.id.tvTime, item.getInsertTime());

    }
}
