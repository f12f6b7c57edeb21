/*
 * Lists procedures statistics as table rows: name, rank, project count, required count, completed
 * count, outstanding count and ratio text. A compact flag, changed through setCompact, hides the
 * rank, project-count and ratio columns for every row at once. Rows alternate between two
 * background colors.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProceduresBean;

import java.util.List;

public class StatProceduresListAdapter extends BaseQuickAdapter<ProjectProceduresBean, BaseViewHolder> {

    public boolean compact;

    public StatProceduresListAdapter(@Nullable List<ProjectProceduresBean> data) {
        super(R.layout.item_stat_procedures, data);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectProceduresBean item) {
        // The outstanding column is computed here as should minus real, so 10 required and 7 done
        // shows 3. The ratio is the item's own string and is not recomputed.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvRank, String.valueOf(item.getRowNum()))
                .setText(R.id.tvProjectNum, String.valueOf(item.getProjectNum()))
                .setText(R.id.tvShouldNum, String.valueOf(item.getShouldNum()))
                .setText(R.id.tvRealNum, String.valueOf(item.getRealNum()))
                .setText(R.id.tvUnDealNum, String.valueOf(item.getShouldNum() - item.getRealNum()))
                .setText(R.id.tvRatio, item.getPersent());
        // setGone with false hides the view and true shows it. Both branches set all three columns
        // because a recycled holder may still carry the other mode's state.
        if(compact){
            helper.setGone(R.id.tvRank, false)
                    .setGone(R.id.tvProjectNum, false)
                    .setGone(R.id.tvRatio, false);
        }else {
            helper.setGone(R.id.tvRank, true)
                    .setGone(R.id.tvProjectNum, true)
                    .setGone(R.id.tvRatio, true);
        }
        // Even adapter positions get white and odd ones get color_e5f0ff, which stripes the rows.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.llProject, Utils.getApp().getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.llProject, Utils.getApp().getResources().getColor(R.color.color_e5f0ff));
        }


    }
}
