package com.rk.android.module.grid.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.rk.android.module.grid.entity.TaskInfo;

import java.util.List;

/**
 * 举报跟踪列表：本人上报的事件，行的内容与 TaskNewAdapter 相同
 */
public class MyEventAdapter extends TaskNewAdapter {

    public MyEventAdapter(Activity activity, @Nullable List<TaskInfo> data) {
        super(activity, data);
    }
}
