/*
 * Lists leader instructions. Each row shows the creator, time and type above a nested list of the
 * instruction's getVlist entries, drawn by ProjectLeadInstructionsProgressAdapter. Tapping a row's
 * header area toggles that nested list and flips its arrow. The open or closed state lives only in
 * the views, not in the bean.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectLeadInstructionsBean;

public class ProjectLeadInstructionsAdapter extends BaseQuickAdapter<ProjectLeadInstructionsBean, BaseViewHolder> {
    public Activity activity;

    public ProjectLeadInstructionsAdapter(Activity activity) {
        super(R.layout.item_project_lead_instructions);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectLeadInstructionsBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvProjectName = helper.getView(R.id.tvProjectName);
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        LinearLayout llItem = helper.getView(R.id.llItem);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        tvName.setText(item.getCreateUserName());
        tvTime.setText(item.getCreateTime());
        // The project-name view shows the instruction's type.
        tvProjectName.setText(item.getType());

        // A new nested adapter and layout manager are built on each bind, so the nested list holds
        // only the current item's entries.
        ProjectLeadInstructionsProgressAdapter adapter = new ProjectLeadInstructionsProgressAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getVlist());

        // Toggles on the list's current visibility. The arrow points down when collapsed and up
        // when expanded, and each bind starts expanded, as the layout does.
        recyclerView.setVisibility(View.VISIBLE);
        ivArrow.setImageResource(R.drawable.major_project_problem_arrow_up);
        // The lambda captures this holder's views. Binding again replaces the listener, so a
        // reused row never toggles a former item's list.
        llItem.setOnClickListener(v -> {
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.major_project_problem_arrow_down);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                ivArrow.setImageResource(R.drawable.major_project_problem_arrow_up);
            }
        });

    }
}
