/*
 * Lists command-center tasks, showing the title, time, urge and supervise badges and a camera
 * icon, and opens a details or camera screen on tap. resetData and appendData replace or extend
 * the list and also store the tab index, mode and read status. The click listeners read those
 * fields when tapped, not when bound, so every row follows the values from the latest call.
 * openActivity starts the target screen from the adapter's activity with a slide-in transition.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommandCenterInfo;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;

import java.util.Collection;
import java.util.List;

public class CommandCenterAdapter extends BaseQuickAdapter<CommandCenterInfo, BaseViewHolder> {

    public Activity activity;
    /**
     * tabIndex chooses the detail type sent to the details screen; mode and readStatus decide
     * whether the read status is forwarded.
     */
    public int tabIndex, mode;
    public String readStatus;

    public CommandCenterAdapter(Activity activity, @Nullable List<CommandCenterInfo> data) {
        super(R.layout.item_command_center_item, data);
        this.activity = activity;
    }

    /**
     * Replaces the list and the three context fields together.
     */
    public void resetData(@Nullable List<CommandCenterInfo> data, int tabIndex, int mode, String readStatus) {
        super.setNewData(data);
        this.tabIndex = tabIndex;
        this.mode = mode;
        this.readStatus = readStatus;
    }

    /**
     * Appends to the current list and overwrites the context fields, so a different tabIndex also
     * applies to rows already shown.
     */
    public void appendData(@NonNull Collection<? extends CommandCenterInfo> newData, int tabIndex, int mode, String readStatus) {
        super.addData(newData);
        this.tabIndex = tabIndex;
        this.mode = mode;
        this.readStatus = readStatus;
    }


    @Override
    public void convert(BaseViewHolder helper, CommandCenterInfo item) {
        // Any exception while binding is printed, and binding of this row stops where it failed.
        try {
            LinearLayout llLayout = helper.getView(R.id.llLayout);
            TextView taskTitle = helper.getView(R.id.taskTitleTV);
            TextView taskTime = helper.getView(R.id.taskTimeTV);
            TextView tvCuiBan = helper.getView(R.id.tvCuiBan);
            TextView tvDuBan = helper.getView(R.id.tvDuBan);
            ImageView ivVideo = helper.getView(R.id.ivVideo);
            taskTitle.setText(item.getTitle());
            taskTime.setText(item.getTime());

            ///催办
            if (item.getIsUrge().equals("1")) {
                tvCuiBan.setVisibility(View.VISIBLE);
            } else {
                tvCuiBan.setVisibility(View.GONE);
            }
            ///督办
            if (item.getIsSuperivise().equals("1")) {
                tvDuBan.setVisibility(View.VISIBLE);
            } else {
                tvDuBan.setVisibility(View.GONE);
            }

            // The camera icon shows only when both coordinates are non-zero. A task at 0 on either
            // axis gets no icon and no camera click handler.
            if (item.getTaskXaxes() != 0 && item.getTaskYaxes() != 0) {
                ivVideo.setVisibility(View.VISIBLE);
            } else {
                ivVideo.setVisibility(View.GONE);
            }

            if (item.getTaskXaxes() != 0 && item.getTaskYaxes() != 0) {
                ivVideo.setBackgroundResource(R.drawable.icon_sx2);
                ivVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The coordinates travel as strings under the keys X and Y, made by
                        // concatenation with an empty string.
                        intent.putExtra("X", item.getTaskXaxes() + "");
                        intent.putExtra("Y", item.getTaskYaxes() + "");
                        openActivity(CameraVideoActivity.class, intent);
                    }
                });
            } else {
                ivVideo.setBackgroundResource(R.drawable.icon_sx1);
            }

            llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("key_entity", item.getTaskId());

                    ///按当前标签页传入详情类型
                    if (tabIndex == 0) {
                        intent.putExtra("key_entity_1", "2");
                    } else if (tabIndex == 1) {
                        intent.putExtra("key_entity_1", "3");
                    } else if (tabIndex == 2) {
                        intent.putExtra("key_entity_1", "7");
                    } else if (tabIndex == 3) {
                        intent.putExtra("key_entity_1", "8");
                    } else if (tabIndex == 4) {
                        intent.putExtra("key_entity_1", "6");
                    }
                    // The read status is forwarded only in mode 1 with readStatus equal to 已阅, so
                    // readStatus must be non-null in mode 1.
                    if (mode == 1 && readStatus.equals("已阅")) {
                        intent.putExtra("key_entity_2", readStatus);
                    }
                    openActivity(CommandCenterDetailsActivity.class, intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the activity or class is null. A null intent is replaced by an empty one,
     * and both paths apply the right_in/no_move transition.
     */
    public final void openActivity(Class<?> pClass, Intent pBundle) {
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            return;
        }

        if (pClass == null) {
            return;
        }
        if (pBundle == null) {
            Intent intent = new Intent();
            intent.setClass(activity, pClass);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        } else {
            pBundle.setClass(this.activity, pClass);
            activity.startActivity(pBundle);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

}
