/*
 * Lists event states, each with its count and a progress bar that shows the count as a share of a
 * total set by the caller.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;

public class EventStateAdapter extends BaseQuickAdapter<CommandCenterEventType, BaseViewHolder> {

    /**
     * Shared denominator for every row's bar; a total of zero makes every bar 0.
     */
    public int total;

    public EventStateAdapter() {
        super(R.layout.item_command_center_event_state);
    }

    @Override
    public void convert(BaseViewHolder helper, CommandCenterEventType item) {
        helper.setText(R.id.tvName, item.getTypeName()).
                setText(R.id.tvCount, item.getTypeCount());
        ProgressBar progress = helper.getView(R.id.progress);
        // An integer percentage, truncated: a count of "3" against a total of 8 gives 300 / 8 =
        // 37. The count must be an integer string for parseInt.
        int progressPercent = total == 0 ? 0 : Integer.parseInt(item.getTypeCount()) * 100 / total;
        progress.setProgress(progressPercent);
    }

    /**
     * This does not rebind rows, so set the total before supplying data, or refresh the adapter
     * afterwards.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
