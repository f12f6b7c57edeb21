/*
 * Quick-adapter list of BaGrid entries that writes each grid's name into the shared
 * dictionary-selector row.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module_yingji.R;

import java.util.List;

public class EntGridSelectorAdapter extends BaseQuickAdapter<BaGrid, BaseViewHolder> {

    public EntGridSelectorAdapter(@Nullable List<BaGrid> data) {
        super(R.layout.module_yingji_item_dict_selector_list, data);
    }

    /**
     * Called by BaseQuickAdapter for each visible row. It fills only the single text view.
     */
    @Override
    public void convert(BaseViewHolder helper, BaGrid item) {

        helper.setText(R.id.industryNameTV, item.getGridName());
    }
}
