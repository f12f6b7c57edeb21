/*
 * Shows the months of a clock-in calendar as labels with one highlighted entry, and reports taps
 * to a MonthSelectListener. The caller supplies the list and a 1-based month through
 * setNewDataWithSelection, which copies the list into months and sets the flags in selectedStates.
 * convert paints each label from its flag, and a tap moves the highlight and redraws the list.
 */
package com.rk.android.dongchangfu.adapter.ecological;

import app.json.CommonHelper;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClockInMonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Activity activity;
    public HashMap<Integer, Boolean> selectedStates = new HashMap<>();
    public MonthSelectListener listener;
    /**
     * Separate copy of the data; it sizes the flag reset loops.
     */
    public List<String> months = new ArrayList<>();

    public ClockInMonthAdapter(Activity activity, MonthSelectListener listener) {
        super(R.layout.clockin_month_item);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * selectedMonth is 1-based, so passing 3 highlights position 2. Use this instead of the
     * inherited setNewData, which leaves the flags untouched.
     */
    public void setNewDataWithSelection(@Nullable List<String> data, int selectedMonth) {
        super.setNewData(data);
        months.clear();
        if (data != null) {
            months.addAll(data);
        }
        for (int i = 0; i < months.size(); i++) {
            selectedStates.put(i, false);
        }
        selectedStates.put(selectedMonth - 1, true);
    }

    public interface MonthSelectListener {
        void onMonthSelected(String month);
    }

    @Override
    public void convert(final BaseViewHolder holder, String item) {
        TextView tvMonth = holder.getView(R.id.tvMonth);
        tvMonth.setText(item);
        if (selectedStates.get(holder.getAdapterPosition())) {
            tvMonth.setBackgroundResource(R.drawable.icon_clcokin_date_bg);
            CommonHelper.setTextColorFromActivity(activity, R.color.white, tvMonth);
        } else {
            tvMonth.setBackgroundResource(R.color.transparent);
            CommonHelper.setTextColorFromActivity(activity, R.color.gray, tvMonth);
        }

        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < months.size(); i++) {
                    selectedStates.put(i, false);
                }
                selectedStates.put(holder.getAdapterPosition(), true);
                // The listener gets the 1-based position as a string, not the label text: tapping
                // position 0 sends "1".
                listener.onMonthSelected((holder.getAdapterPosition() + 1) + "");
                notifyDataSetChanged();
            }
        });
    }
}
