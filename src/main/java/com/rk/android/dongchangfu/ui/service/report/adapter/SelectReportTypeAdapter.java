/*
 * Single-choice list of report types built on a plain RecyclerView.Adapter. Each ReportType's
 * checked flag decides its row colours; a tap checks that type, unchecks the one tapped before,
 * stores it in selectedType, posts a MessageEvent with code 300001 carrying it on the default
 * EventBus, and redraws every row. Selection state is kept both in the ReportType objects and in
 * selectedType, and setNewData swaps the list without clearing selectedType.
 */
package com.rk.android.dongchangfu.ui.service.report.adapter;

import app.json.CommonHelper;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportType;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectReportTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ReportType> reportTypes;
    public Activity activity;
    /**
     * Last tapped type, null until the first tap; only this instance is unchecked on the next tap,
     * so items already checked in the supplied data stay checked.
     */
    public ReportType selectedType;

    public SelectReportTypeAdapter(Activity activity, List<ReportType> reportTypes) {
        this.activity = activity;
        this.reportTypes = reportTypes;
    }

    @Override
    public int getItemCount() {
        return reportTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder always returns a ReportTypeViewHolder.
        ReportTypeViewHolder itemViewHolder = (ReportTypeViewHolder) holder;
        TextView tvConten = itemViewHolder.tvName;
        // Final so the click listener below captures this row's type instead of re-reading the
        // position later.
        final ReportType reportType = reportTypes.get(position);
        if (reportType.isChecked()) {
            CommonHelper.setTextColorFromActivity(activity, R.color.white, tvConten);
            tvConten.setBackground(activity.getResources().getDrawable(R.drawable.yuanjiao_blue_stroke_report));
        } else {
            CommonHelper.setTextColorFromActivity(activity, R.color.black, tvConten);
            tvConten.setBackground(activity.getResources().getDrawable(R.drawable.yuanjiao_blue_stroke));
        }
        tvConten.setText(reportType.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected type skips the uncheck but still re-posts the event
                // and refreshes.
                if (reportType != selectedType) {
                    if (selectedType != null) {
                        selectedType.setChecked(false);
                    }
                }
                reportType.setChecked(true);
                selectedType = reportType;
                EventBus.getDefault().post(new MessageEvent(300001, selectedType));
                // A full refresh is needed because two rows change: the old selection loses its
                // checked style and the new one gains it.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root gets no layout params from its XML; the
        // RecyclerView's layout manager supplies them when the view is added.
        View view = View.inflate(activity, R.layout.item_report_type, null);
        ReportTypeViewHolder viewHolder = new ReportTypeViewHolder(view);
        return viewHolder;
    }

    /**
     * Does not reset selectedType, so a later tap on the new list still unchecks the old object.
     */
    public void setNewData(List<ReportType> reportTypes) {
        this.reportTypes = reportTypes;
        notifyDataSetChanged();
    }

    /**
     * Caches the single text view each row needs, so it is looked up once per created view.
     */
    public class ReportTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public ReportTypeViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
