package com.rk.android.module.grid.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.ui.TaskDetailActivity;

import app.nav.AppUtils2;

/**
 * 事件分布图上点开事件时的信息窗：标题、上报人、时间；点详情进入事件详情页（只查看）
 */
public class EventMapInfoView extends LinearLayout implements View.OnClickListener {

    public Activity activity;
    public TextView titleView;
    public TextView nameView;
    public TextView timeView;
    public LinearLayout detailLayout;
    public TaskInfo taskInfo;

    public EventMapInfoView(Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.event_map_info, this, true);
        titleView = view.findViewById(R.id.tvTitle);
        nameView = view.findViewById(R.id.tvName);
        timeView = view.findViewById(R.id.tvTime);
        detailLayout = view.findViewById(R.id.lyDetail);
        detailLayout.setOnClickListener(this);
        View analysisView = view.findViewById(R.id.tvAnalysis);
        if (analysisView != null) {
            analysisView.setVisibility(View.GONE);
        }
    }

    public void bind(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        if (taskInfo == null) {
            return;
        }
        titleView.setText(taskInfo.getEventTitle());
        nameView.setText(taskInfo.getBaGridUser() != null ? taskInfo.getBaGridUser().getName() : taskInfo.getReportPersonName());
        timeView.setText(taskInfo.getEventStartTime());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lyDetail && taskInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("key_entity", taskInfo);
            intent.putExtra("OPERATION_KEY", "2");
            AppUtils2.startActivityWithIntentAlt(activity, TaskDetailActivity.class, intent);
        }
    }
}
