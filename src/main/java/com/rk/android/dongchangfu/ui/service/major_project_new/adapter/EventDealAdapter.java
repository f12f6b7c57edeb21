/*
 * Binds each ProjectEvent to an item_project_event_deal row, showing the user name, time and title
 * in three text views. The constructor accepts a possibly null starting list.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectEvent;

import java.util.List;

public class EventDealAdapter extends BaseQuickAdapter<ProjectEvent, BaseViewHolder> {

    public EventDealAdapter(@Nullable List<ProjectEvent> data) {
        super(R.layout.item_project_event_deal, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProjectEvent item) {
        helper.setText(R.id.tvPeopleName, item.getUserName())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvContent, item.getTitle());
    }
}
