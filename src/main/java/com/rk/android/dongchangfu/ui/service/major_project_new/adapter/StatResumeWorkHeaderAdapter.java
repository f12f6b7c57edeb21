/*
 * Draws one bar per resume-work entry in a stat header. Each bar is labelled with the entry's name
 * and shows its open count as a share of its project count.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ResumeWorkBean;

import java.util.List;

public class StatResumeWorkHeaderAdapter extends BaseQuickAdapter<ResumeWorkBean, BaseViewHolder> {
    public StatResumeWorkHeaderAdapter(@Nullable List<ResumeWorkBean> data) {
        super(R.layout.item_stat_resume_work_progress, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ResumeWorkBean item) {
        helper.setText(R.id.tvName, item.getName());
        ProgressBar pbProgress = helper.getView(R.id.pbProgress);
        // The percentage is integer division and truncates, so 5 open of 8 gives 500 / 8 = 62.
        // Zero projects show 0 instead of dividing by zero.
        if (item.getProjectNum() == 0) {
            pbProgress.setProgress(0);
        } else {
            pbProgress.setProgress(item.getOpenNum() * 100 / item.getProjectNum());
        }
    }
}
