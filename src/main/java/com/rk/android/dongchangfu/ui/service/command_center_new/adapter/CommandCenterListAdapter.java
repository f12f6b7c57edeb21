/*
 * Binds one row per supervision task: the title, the creation time, and a video icon. The icon is
 * shown only for tasks with non-zero coordinates, and its taps go to the fragment's child-click
 * listener.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterTask;

public class CommandCenterListAdapter extends BaseQuickAdapter<CommandCenterTask, BaseViewHolder> {

    public CommandCenterListAdapter() {
        super(R.layout.item_command_center_item);
    }

    @Override
    public void convert(BaseViewHolder helper, CommandCenterTask item) {
        helper.setText(R.id.tvTaskTitle, item.getTaskName()).setText(R.id.tvTaskTime, item.getTaskCreatetime());
        ImageView ivVideo = helper.getView(R.id.ivVideo);
        // Both coordinates must be non-zero; a task with X of 0 and Y of 35 hides the icon.
        if (item.getTaskXaxes() != 0 && item.getTaskYaxes() != 0) {//等于零是无法视频监控
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
        // Registering the child click is what routes ivVideo taps to onItemChildClick in the
        // fragment.
        helper.addOnClickListener(R.id.ivVideo);
    }
}
