/*
 * Renders a ranking table of StatisticsRankBean rows. Each row shows a rank number, the type name,
 * two counts and a percentage, each turned into text by string concatenation.
 */
package com.rk.android.module_yingji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.entity.StatisticsRankBean;

public class StatisticsRankAdapter extends BaseQuickAdapter<StatisticsRankBean, BaseViewHolder> {
    public StatisticsRankAdapter() {
        super(R.layout.module_yingji_item_statistics_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, StatisticsRankBean item) {
        // The rank comes from the row's adapter position plus one, so position 0 shows 1 and the
        // ranking follows the order of the list the caller supplies. hasCount fills the danger
        // column and sumCount fills the handled column.
        helper.setText(R.id.tvOrder, (helper.getAdapterPosition() + 1) + "").setText(R.id.tvName, item.getTypeName())
                .setText(R.id.tvDangerCount, item.getHasCount() + "").setText(R.id.tvHandleCount, item.getSumCount() + "")
                .setText(R.id.tvRate, item.getPercentage() + "");
    }
}
