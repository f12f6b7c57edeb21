/*
 * Binds one person's monthly clock-in summary: four counts as text, and under each count a list of
 * inserted-time rows, one inflated clockin_layout_item per history record. Each of the four
 * LinearLayouts is trimmed back to its first child before rows are appended. This is needed
 * because a recycled holder would otherwise keep the rows of the person it showed before. The name
 * is hidden on the first row when that row belongs to the signed-in user.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ClockInHistory;
import com.rk.android.dongchangfu.entity.ClockInInfo;

import java.util.List;

import app.nav.UserSession;

public class ClockInMonthlyAdapter extends BaseQuickAdapter<ClockInInfo, BaseViewHolder> {
    /**
     * The activity's LayoutInflater builds every time row.
     */
    public Activity activity;
    /**
     * itemView and timeView are scratch fields, overwritten for each inflated row, so they hold
     * only the last row built.
     */
    public View itemView;
    public TextView timeView;

    public ClockInMonthlyAdapter(Activity activity, @Nullable List<ClockInInfo> data) {
        super(R.layout.clockin_monthly_detail_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, ClockInInfo item) {
        TextView tvName = helper.getView(R.id.tvCheckName);
        // UserSession.getCurrentUser() must be non-null here, because equals is called on it.
        if (helper.getAdapterPosition() == 0 && UserSession.getCurrentUser().equals(item.getClockUser())) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tvCheckName, item.getName());
        // Concatenating a space turns each count into a string, so a count of 3 shows as "3 ".
        helper.setText(R.id.tvNormal, item.getNormal() + " ");
        helper.setText(R.id.tvNightCheck, item.getNightClock() + " ");
        helper.setText(R.id.tvBeLate_LeaveEarly, item.getLateOrEarly() + " ");
        helper.setText(R.id.tvLackCard, item.getLost() + " ");

        LinearLayout llNormal = helper.getView(R.id.llNormal);
        // removeViews(1, n - 1) keeps index 0 and drops the rest. With 4 children it removes
        // indices 1 to 3.
        llNormal.removeViews(1, llNormal.getChildCount() - 1);
        List<ClockInHistory> normalList = item.getNormalList();
        for (int i = 0; i < normalList.size(); i++) {
            // Inflating with a null parent gives the row no layout params, so addView supplies the
            // container's defaults.
            itemView = LayoutInflater.from(activity).inflate(R.layout.clockin_layout_item, null);
            timeView = itemView.findViewById(R.id.tvTime);
            timeView.setText(normalList.get(i).getInsertTime());
            llNormal.addView(itemView);
        }

        LinearLayout llNightCheck = helper.getView(R.id.llNightCheck);
        // The night, late-or-early and missed lists repeat the same trim-then-append steps on
        // their own containers. Each of these lists must be non-null.
        llNightCheck.removeViews(1, llNightCheck.getChildCount() - 1);
        List<ClockInHistory> nightList = item.getNightList();
        for (int i = 0; i < nightList.size(); i++) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.clockin_layout_item, null);
            timeView = itemView.findViewById(R.id.tvTime);
            timeView.setText(nightList.get(i).getInsertTime());
            llNightCheck.addView(itemView);
        }

        LinearLayout llBeLateLeaveEarly = helper.getView(R.id.llBeLate_leaveEarly);
        llBeLateLeaveEarly.removeViews(1, llBeLateLeaveEarly.getChildCount() - 1);
        List<ClockInHistory> lateOrEarlyList = item.getLateOrEarlyList();
        for (int i = 0; i < lateOrEarlyList.size(); i++) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.clockin_layout_item, null);
            timeView = itemView.findViewById(R.id.tvTime);
            timeView.setText(lateOrEarlyList.get(i).getInsertTime());
            llBeLateLeaveEarly.addView(itemView);
        }

        LinearLayout llLackCard = helper.getView(R.id.llLackCard);
        llLackCard.removeViews(1, llLackCard.getChildCount() - 1);
        List<ClockInHistory> lostList = item.getLostList();
        for (int i = 0; i < lostList.size(); i++) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.clockin_layout_item, null);
            timeView = itemView.findViewById(R.id.tvTime);
            timeView.setText(lostList.get(i).getInsertTime());
            llLackCard.addView(itemView);
        }
    }

}
