/*
 * Draws one completion bar per procedures entry in a stat header. Each bar is labelled with the
 * entry's name and shows its real count as a share of its required count.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProceduresBean;

import java.util.List;

public class StatProceduresHeaderAdapter extends BaseQuickAdapter<ProjectProceduresBean, BaseViewHolder> {
    public StatProceduresHeaderAdapter(@Nullable List<ProjectProceduresBean> data) {
        super(R.layout.item_stat_resume_work_progress, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectProceduresBean item) {
        helper.setText(R.id.tvName, item.getName());
        ProgressBar pbProgress = helper.getView(R.id.pbProgress);
        // The percentage is integer division and truncates, so 3 of 7 gives 300 / 7 = 42. A zero
        // required count shows 0 instead of dividing by zero.
        if (item.getShouldNum() == 0) {
            pbProgress.setProgress(0);
        } else {
            pbProgress.setProgress(item.getRealNum() * 100 / item.getShouldNum());
        }
    }
}
