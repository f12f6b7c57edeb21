/*
 * Fills each observation row with the item's name and a time line whose form depends on timeType,
 * which setTimeType sets from outside. With "0", the row shows the trimmed view time and the
 * insert button is visible. With "1", it shows a begin-to-end time range and the button is hidden.
 * Any other value, null included, leaves the time text and the button as they were.
 */
package com.rk.android.dongchangfu.ui.service.major_project.adapter;

import app.json.CommonHelper;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;

import java.util.List;

public class ObserveAdapter extends BaseQuickAdapter<ObserveResp, BaseViewHolder> {

    public String timeType;

    public ObserveAdapter(@Nullable List<ObserveResp> data) {
        super(R.layout.item_major_project_observe, data);
    }

    public void setTimeType(String type) {
        this.timeType = type;
    }

    @Override
    public void convert(BaseViewHolder helper, ObserveResp item) {
        helper.setText(R.id.tvTitle, item.getBasicInfoName());

        String time = item.getViewTime();
        if (!TextUtils.isEmpty(time)) {
            time = CommonHelper.substringAdjusted(time, -3, 5);
        }

        // The insert click is registered on every row, so it reaches the adapter's child-click
        // listener whenever the button is visible.
        helper.addOnClickListener(R.id.tvInsert);
        if ("0".equals(timeType)) {
            helper.setText(R.id.tvTime, time);
            helper.setGone(R.id.tvInsert, true);
        } else if ("1".equals(timeType)) {
            String begin = item.getBeginTime();
            String end = item.getEndTime();
            if (!TextUtils.isEmpty(end)) {
                // end must contain a space and begin must not be null; for example, a begin ending
                // "09:00:00" and an end of "<day> 11:30:00" give a range that ends "09:00-11:30",
                // since the last three characters are cut off each time.
                String[] times = end.split(" ");
                String timeRange = begin.substring(0, begin.length() - 3) + "-" + times[1].substring(0, times[1].length() - 3);
                helper.setText(R.id.tvTime, "观摩时间：" + timeRange);
            } else {
                helper.setText(R.id.tvTime, "");
            }
            helper.setGone(R.id.tvInsert, false);
        }
    }
}
