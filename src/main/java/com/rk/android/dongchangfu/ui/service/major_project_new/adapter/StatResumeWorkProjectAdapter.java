/*
 * Binds the projects of one resume-work group as rows with a name, a priority label and a
 * year-completion bar, and hides the divider under the last row.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;

import java.util.List;

/**
 * 项目开复工统计
 */

public class StatResumeWorkProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    /**
     * Set by the constructor and by setNewData. Rows read its size to find the last position.
     */
    public List<ProjectBean> projects;

    public StatResumeWorkProjectAdapter(Activity activity, @Nullable List<ProjectBean> data) {
        super(R.layout.item_stat_resume_work_project, data);
        // The list reference comes from the adapter itself, so the last-row check reads the same
        // list the adapter shows.
        this.projects = getData();
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectBean item) {
        helper.setText(R.id.tvName, item.getName());
        // Levels "1" to "4" map to national, provincial, city and district key-project labels. No
        // other value is handled here.
        if ("1".equals(item.getImportantLevel())) {
            helper.setText(R.id.tvType, "国重点");
        } else if ("2".equals(item.getImportantLevel())) {
            helper.setText(R.id.tvType, "省重点");
        } else if ("3".equals(item.getImportantLevel())) {
            helper.setText(R.id.tvType, "市重点");
        } else if ("4".equals(item.getImportantLevel())) {
            helper.setText(R.id.tvType, "区重点");
        }
        ProgressBar pbProgress = helper.getView(R.id.pbProgress);
        // A blank rate shows 0. Otherwise the parsed rate is cast to int, which truncates, so
        // "45.8" gives 45.
        if (TextUtils.isEmpty(item.getYearCompleteRate())) {
            pbProgress.setProgress(0);
        } else {
            pbProgress.setProgress((int) Double.parseDouble(item.getYearCompleteRate()));
        }
        // This check relies on projects matching the adapter's data, which setNewData keeps true.
        // In a one-item list, the only divider is hidden.
        if (helper.getAdapterPosition() == projects.size() - 1) {
            //是最后一项不显示界线
            helper.setGone(R.id.viewLine, false);
        }else {
            helper.setGone(R.id.viewLine, true);
        }

    }

    @Override
    public void setNewData(@Nullable List<ProjectBean> data) {
        // super.setNewData replaces the data first, and projects is updated before the redraw so
        // convert measures the new size.
        super.setNewData(data);
        this.projects = data;
        notifyDataSetChanged();
    }
}
