/*
 * Shows each event entry as one row holding its title, using the item_yq_event_state layout.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQEventInfo;

import java.util.List;

public class YQEventStateAdapter extends BaseQuickAdapter<YQEventInfo, BaseViewHolder> {

    public YQEventStateAdapter(@Nullable List<YQEventInfo> data) {
        super(R.layout.item_yq_event_state, data);
    }

    @Override
    public void convert(BaseViewHolder helper, YQEventInfo item) {
        // Only the title is bound; no other field of the entry is shown.
        helper.setText(R.id.tvTitle,item.getTitle());
    }
}
