/*
 * Lists investment-progress statistics as table rows: name, total, planned and year-completed
 * investment, and ratio text, plus a rank column that setCompact can hide for every row. Rows
 * alternate between white and color_e5f0ff by adapter position.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectStatProgress;

import java.util.List;

public class StatProgressListAdapter extends BaseQuickAdapter<ProjectStatProgress, BaseViewHolder> {

    public boolean compact;

    public StatProgressListAdapter(@Nullable List<ProjectStatProgress> data) {
        super(R.layout.item_stat_pragress, data);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectStatProgress item) {
        // Zero amounts print as "0" rather than padded decimals. Total and year-completed use four
        // places and planned uses three, so a total of 12.5 shows "12.5000", formatted in the
        // default locale.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvTotal, item.getTotalInvestment() == 0 ? "0" : String.format("%.4f", item.getTotalInvestment()))
                .setText(R.id.tvPlan, item.getPlannedInvestment() == 0 ? "0" : String.format("%.3f", item.getPlannedInvestment()))
                .setText(R.id.tvGrand, item.getYearComplete() == 0 ? "0" : String.format("%.4f", item.getYearComplete()))
                .setText(R.id.tvRatio, item.getPersent());
        if(compact){
            helper.setGone(R.id.tvRank, false);
        }else {
            // The rank text is set only in full mode, because compact mode hides that column.
            helper.setGone(R.id.tvRank, true).setText(R.id.tvRank, item.getRowNum() + "");
        }
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.llProject, Utils.getApp().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.llProject, Utils.getApp().getResources().getColor(R.color.color_e5f0ff));
        }
    }
}
