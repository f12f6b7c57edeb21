/*
 * Draws one bar per investment-progress entry in a stat header. Each bar is labelled with the
 * entry's name and shows its year-completed investment as a share of its planned investment.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectStatProgress;

import java.util.List;

public class StatProgressHeaderAdapter extends BaseQuickAdapter<ProjectStatProgress, BaseViewHolder> {

    public StatProgressHeaderAdapter(@Nullable List<ProjectStatProgress> data) {
        super(R.layout.item_stat_resume_work_progress, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectStatProgress item) {
        helper.setText(R.id.tvName, item.getName());
        ProgressBar pbProgress = helper.getView(R.id.pbProgress);
        // An entry with zero projects shows 0. Otherwise the floating ratio is multiplied by 100
        // and cast, which truncates: 1 of 3 gives 33.33 and then 33.
        if (item.getProjectNum() == 0) {
            pbProgress.setProgress(0);
        } else {
            pbProgress.setProgress((int) (item.getYearComplete() * 100 / item.getPlannedInvestment()));
        }

    }
}
