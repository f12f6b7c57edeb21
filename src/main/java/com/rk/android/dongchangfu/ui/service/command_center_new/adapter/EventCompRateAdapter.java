/*
 * Lists event types, each with a coloured dot, its name and its rate as a whole percentage.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.library.ui.view.CircleImageView;

public class EventCompRateAdapter extends BaseQuickAdapter<CommandCenterEventType, BaseViewHolder> {

    public EventCompRateAdapter() {
        super(R.layout.item_command_center_event);
    }

    @Override
    public void convert(BaseViewHolder helper, CommandCenterEventType item) {
        CircleImageView ivIcon = helper.getView(R.id.ivIcon);
        // getColor must return a string that Color.parseColor accepts, such as #RRGGBB; anything
        // else throws IllegalArgumentException.
        ivIcon.setBackgroundColor(Color.parseColor(item.getColor()));
        // The rate is a fraction, scaled by 100 and truncated rather than rounded: "0.756" gives
        // 75.6, which shows as "75%".
        String rate = (int) (Float.parseFloat(item.getTypeRate()) * 100) + "%";
        helper.setText(R.id.tvName, item.getTypeName()).setText(R.id.tvRatio, rate);
    }
}
