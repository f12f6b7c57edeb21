package com.rk.android.module_yingji.ui.event.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.rk.android.module.grid.adapter.TaskProgressAdapter;
import com.rk.android.module.grid.entity.ProgressDetails;

import java.util.List;

/**
 * 事件办理进度：与网格任务的进度列表相同（节点、每步的办理人、状态、时间、说明和附件）
 */
public class EventProgressAdapter extends TaskProgressAdapter {

    public EventProgressAdapter(Activity activity, @Nullable List<ProgressDetails> data) {
        super(activity, data);
    }
}
