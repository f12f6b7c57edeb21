/*
 * Shows one task's title, reporter name and start time in a small map info panel and reacts to two
 * taps. setTaskDetails stores the task that later clicks use. Tapping the detail row opens
 * TaskDetailsActivity for that task, and tapping the analysis label hands the task's map-site
 * coordinates to the SiteAnalysisListener supplied at construction.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.module.grid.entity.BaGridUser;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;

import app.nav.AppConstants;

public class EventMapInfoView extends LinearLayout implements View.OnClickListener {

    public Activity activity;

    /**
     * Set only by the Activity constructor; the other constructor leaves it null.
     */
    public SiteAnalysisListener listener;

    public TextView titleView;
    public TextView nameView;
    public TextView timeView;
    public LinearLayout detailLayout;
    public TextView analysisView;

    public TaskDetails taskDetails;

    public EventMapInfoView(Activity activity, Handler handler, SiteAnalysisListener listener) {
        // The superclass gets the application context, while inflation uses the activity so that
        // its theme applies to the layout.
        this(activity.getApplicationContext());

        this.activity= activity;
        this.listener= listener;

        View view = LayoutInflater.from(this.activity).inflate(R.layout.event_map_info, this, true);

        titleView = view.findViewById(R.id.tvTitle);
        nameView = view.findViewById(R.id.tvName);
        timeView = view.findViewById(R.id.tvTime);
        detailLayout = view.findViewById(R.id.lyDetail);
        detailLayout.setOnClickListener(this);

        analysisView = view.findViewById(R.id.tvAnalysis);
        analysisView.setOnClickListener(this);
    }

    public EventMapInfoView(Context context) {
        super(context);
    }

    public void setTaskDetails(TaskDetails taskDetails) {
        this.taskDetails = taskDetails;

        // The field is stored even when null, but a null task returns here and leaves the text
        // views showing their earlier values.
        if (taskDetails == null) {
            return;
        }

        // 上报人
        BaGridUser user = taskDetails.getBaGridUser();

        // 标题
        titleView.setText(taskDetails.getEventTitle());
        // 上报人
        nameView.setText(user.getName());
        // 时间
        timeView.setText(taskDetails.getEventStartTime());
    }

    @Override
    public void onClick(View v) {
        // Both cases read taskDetails, so setTaskDetails must have been given a non-null task
        // before either view is tapped.
        switch (v.getId()) {
            case R.id.lyDetail: {
                Intent intent = new Intent();
                intent.setClass(activity, TaskDetailsActivity.class);
                // This putExtra call compiles only because TaskDetails is Serializable or
                // Parcelable.
                intent.putExtra("key_entity", taskDetails);
                intent.putExtra("key_entity_1", AppConstants.detailType);
                activity.startActivity(intent);

                // Must come right after startActivity so that right_in and no_move replace the
                // default transition.
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;
            case R.id.tvAnalysis: {
                listener.onSiteAnalysis(taskDetails.getBaMapSite().getSiteLat(), taskDetails.getBaMapSite().getSiteLong());
            }
            break;
        }
    }

    /**
     * Implemented by the host to act on a task's map-site latitude and longitude, which are passed
     * in that order.
     */
    public interface SiteAnalysisListener {
        void onSiteAnalysis(Double siteLat, Double siteLong);
    }

}
