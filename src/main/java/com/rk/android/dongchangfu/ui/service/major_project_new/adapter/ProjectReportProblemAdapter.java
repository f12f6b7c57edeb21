/*
 * Fills a reported-problem row with the problem's title, creation time, content and handling
 * opinion, each copied straight into its TextView with no formatting or checks.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProblemBean;

public class ProjectReportProblemAdapter extends BaseQuickAdapter<ProjectProblemBean, BaseViewHolder> {

    public ProjectReportProblemAdapter(Activity activity) {
        super(R.layout.item_project_report_problem);
    }

    /**
     * All four fields are set on every bind, so a recycled row never shows text left over from the
     * previous problem.
     */
    @Override
    public void convert(BaseViewHolder helper, ProjectProblemBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCreateTime = helper.getView(R.id.tvCreateTime);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvHandleOpinion = helper.getView(R.id.tvHandleOpinion);
        tvName.setText(item.getTitle());
        tvCreateTime.setText(item.getCreateTime());
        tvContent.setText(item.getContent());
        tvHandleOpinion.setText(item.getHandleOpinion());
    }
}
