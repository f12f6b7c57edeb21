package com.rk.android.module_oa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.entity.OATaskEntity;

/**
 * OA 任务列表（type：1 待办、2 已办、3 待阅、4 已阅）：标题、发起人和时间。
 */
public class TaskAdapter extends BaseQuickAdapter<OATaskEntity.TaskListBean, BaseViewHolder> {

    public String type;

    public TaskAdapter(String type) {
        super(R.layout.oa_item_task);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, OATaskEntity.TaskListBean item) {
        helper.setText(R.id.tvTitle, item.getTaskTitle());
        helper.setText(R.id.tvOwner, item.getTaskOwner());
        helper.setText(R.id.tvTime, item.getBegintime());
    }
}
