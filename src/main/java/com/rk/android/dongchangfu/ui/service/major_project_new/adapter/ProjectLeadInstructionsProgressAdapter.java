/*
 * Draws the progress steps inside a leader-instruction row as a vertical timeline, one VlistBean
 * per step, with reviewer name, state, message and time.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectLeadInstructionsBean;

public class ProjectLeadInstructionsProgressAdapter extends BaseQuickAdapter<ProjectLeadInstructionsBean.VlistBean, BaseViewHolder> {

    public ProjectLeadInstructionsProgressAdapter(Activity activity) {
        super(R.layout.item_project_lead_instructions_progress);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectLeadInstructionsBean.VlistBean item) {
        LinearLayout llViewLine = helper.getView(R.id.llViewLine);
        // The first step hides its connector line because nothing sits above it. INVISIBLE rather
        // than GONE keeps the line's space, so every step stays aligned. Later rows set it visible
        // again, which matters when rows are reused.
        if (helper.getAdapterPosition() == 0) {
            llViewLine.setVisibility(View.INVISIBLE);
        } else {
            llViewLine.setVisibility(View.VISIBLE);
        }

        TextView tvName = helper.getView(R.id.tvName);
        TextView tvState = helper.getView(R.id.tvVerifyState);
        TextView tvMsg = helper.getView(R.id.tvVerifyMsg);
        TextView tvTime = helper.getView(R.id.tvVerifyTime);

        // The fields are shown exactly as the bean holds them, with no formatting.
        tvName.setText(item.getVerifyUserName());
        tvState.setText(item.getVerifyState());
        tvMsg.setText(item.getVerifyMsg());
        tvTime.setText(item.getVerifyTime());
    }
}
