/*
 * Shows event-source categories as a single-choice list in which exactly one row is marked with a
 * highlight background. The selected-position map records, for each list position, whether that
 * row is selected; the first position is selected whenever data is supplied. A tap clears every
 * entry, marks the tapped position, passes that category's code to the listener and redraws all
 * rows, so binding reads the map afresh for each row.
 */
package com.rk.android.dongchangfu.adapter.ecological;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.EventSourcesType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：事件来源类别适配器
 */

public class ZJ_EventSourcesTypeAdapter extends BaseQuickAdapter<EventSourcesType, BaseViewHolder> {

    public List<EventSourcesType> types;
    /**
     * Keyed by adapter position, not by category. It must hold an entry for every bound position,
     * because convert unboxes the stored value.
     */
    public Map<Integer, Boolean> selectedPositions = new HashMap<>();
    public OnTypeSelectedListener listener;

    public ZJ_EventSourcesTypeAdapter(@Nullable List<EventSourcesType> data, OnTypeSelectedListener listener) {
        super(R.layout.zj_event_type_item, data);
        this.listener = listener;
        types = data;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                selectedPositions.put(i, i == 0);
            }
        }
    }

    @Override
    public void convert(final BaseViewHolder helper, EventSourcesType item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every entry is cleared before the tapped one is set, which keeps the selection
                // to a single row.
                for (int i = 0; i < types.size(); i++) {
                    selectedPositions.put(i, false);
                }
                selectedPositions.put(helper.getAdapterPosition(), true);
                listener.onCodeSelected(types.get(helper.getAdapterPosition()).getCode());
                notifyDataSetChanged();
            }
        });

        // Light blue marks the selected row and light grey marks every other row.
        if (selectedPositions.get(helper.getAdapterPosition())) {//选中状态
            tvName.setBackgroundColor(Color.parseColor("#E8F2FF"));
        } else {//正常状态
            tvName.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
    }

    @Override
    public void setNewData(@Nullable List<EventSourcesType> data) {
        super.setNewData(data);
        types = data;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                selectedPositions.put(0, true);
            } else {
                selectedPositions.put(i, false);
            }
        }
    }

    public interface OnTypeSelectedListener {
        void onCodeSelected(String code);
    }
}
