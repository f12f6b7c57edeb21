/*
 * Shows nearby clock-in locations as a single-choice list, with the selection kept in
 * selectedStates and keyed by adapter position. setNewData marks position 0 as selected. A tap
 * clears every flag, marks the tapped row, redraws the list, stores the location in UserSession
 * and posts message 100298 on the default EventBus. convert shows the check image only for the
 * selected position.
 */
package com.rk.android.dongchangfu.adapter;

import app.json.CommonHelper;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;

public class NearbyBuildingAdapter extends BaseQuickAdapter<ClockInLocationInfo, BaseViewHolder>
{
    /**
     * Maps position to a selected flag; a missing key counts as not selected.
     */
    public Map<Integer, Boolean> selectedStates = new HashMap<>();

    public NearbyBuildingAdapter(@Nullable List<ClockInLocationInfo> data)
    {
        super(R.layout.nearby_building_item, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final ClockInLocationInfo item)
    {
        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        ImageView ivSelected = helper.getView(R.id.ivSelected);

        tvName.setText(item.getName());
        tvAddress.setText(item.getAddress());
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every position is reset first, so exactly one entry is true after the tap.
                for(int i = 0; i < getData().size(); i++)
                {
                    selectedStates.put(i,false);
                }
                selectedStates.put(helper.getAdapterPosition(), true);
                // Rebinding every row hides the check image on the previously selected one.
                notifyDataSetChanged();
                UserSession.saveClockInLocation(item);

                CommonHelper.postMessage(100298, EventBus.getDefault());
            }
        });

        // Boolean.TRUE.equals treats a position that was never written (null) as unselected
        // without unboxing it.
        if (Boolean.TRUE.equals(selectedStates.get(helper.getAdapterPosition()))) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewData(@Nullable List<ClockInLocationInfo> data) {
        super.setNewData(data);
        // A list of three gives {0:true, 1:false, 2:false}; a null or empty list leaves the
        // earlier flags untouched.
        if(data != null)
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (i == 0) {

                        selectedStates.put(i,true);
                    }else {
                        selectedStates.put(i,false);
                    }
                }
            }
    }
}
