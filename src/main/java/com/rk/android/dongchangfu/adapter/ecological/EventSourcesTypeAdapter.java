/*
 * Lists event source types as selectable labels, with the first entry highlighted at the start,
 * and reports the chosen type's code to a TypeSelectListener. types refers to the same list given
 * to the adapter, and selectedStates holds one flag per position. Both the constructor and
 * setNewData set position 0 to true and the rest to false. A click clears the flags, marks the
 * tapped position, passes that row's code and redraws every row.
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

public class EventSourcesTypeAdapter extends BaseQuickAdapter<EventSourcesType, BaseViewHolder> {

    /**
     * Same list reference as the adapter's data, so click lookups by position read the rows
     * currently shown.
     */
    public List<EventSourcesType> types;
    public Map<Integer, Boolean> selectedStates = new HashMap<>();
    public TypeSelectListener listener;

    public interface TypeSelectListener {
        void onTypeSelected(String type);
    }

    public EventSourcesTypeAdapter(@Nullable List<EventSourcesType> data, TypeSelectListener listener) {
        super(R.layout.event_type_item, data);
        this.listener = listener;
        types = data;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                selectedStates.put(i, i == 0);
            }
        }
    }

    @Override
    public void convert(final BaseViewHolder holder, EventSourcesType item) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.getName());

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < types.size(); i++) {
                    selectedStates.put(i, false);
                }
                selectedStates.put(holder.getAdapterPosition(), true);
                listener.onTypeSelected(types.get(holder.getAdapterPosition()).getCode());
                notifyDataSetChanged();
            }
        });

        // Light blue marks the selected label and light grey the others; the colour is set on
        // every bind so recycled views drop an old highlight.
        if (selectedStates.get(holder.getAdapterPosition())) {
            tvName.setBackgroundColor(Color.parseColor("#E8F2FF"));
        } else {
            tvName.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }
    }

    @Override
    public void setNewData(@Nullable List<EventSourcesType> data) {
        super.setNewData(data);
        types = data;

        // Expects a non-null list and selects the first entry again; for example, a 3-item list
        // gives the flags true, false, false.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                selectedStates.put(0, true);
            } else {
                selectedStates.put(i, false);
            }
        }
    }
}
