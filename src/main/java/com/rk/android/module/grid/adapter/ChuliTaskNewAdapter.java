package com.rk.android.module.grid.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.rk.android.module.grid.entity.TaskInfo;

import java.util.List;

/**
 * 按状态查看的事件列表：行的内容与 TaskNewAdapter 相同，点击标题（llTitle）进入详情
 */
public class ChuliTaskNewAdapter extends TaskNewAdapter {

    public ChuliTaskNewAdapter(Activity activity, @Nullable List<TaskInfo> data) {
        super(activity, data);
    }
}
