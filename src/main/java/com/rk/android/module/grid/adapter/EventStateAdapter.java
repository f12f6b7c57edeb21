package com.rk.android.module.grid.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.EventStateCount;

import java.util.List;

/**
 * 按状态统计的事件数量：名称与数量
 */
public class EventStateAdapter extends BaseQuickAdapter<EventStateCount, BaseViewHolder> {

    public EventStateAdapter(Activity activity, @Nullable List<EventStateCount> data) {
        super(R.layout.module_grid_event_state_rz_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, EventStateCount item) {
        TextView numText = helper.getView(R.id.tvValue);
        TextView nameText = helper.getView(R.id.tvName);
        numText.setText(item.getNum() > 0 ? "" + item.getNum() : "0");
        nameText.setText(item.getName());
    }
}
