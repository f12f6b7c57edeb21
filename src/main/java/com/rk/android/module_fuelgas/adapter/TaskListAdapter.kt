/*
 * Binds each TaskListBean to a module_fuel_item_task_list row, showing its nested task's name and
 * creation time.
 */
package com.rk.android.module_fuelgas.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.module_fuelgas.R
import com.rk.android.module_fuelgas.entity.TaskListBean

/**
 * Title: TaskListAdapter <br></br>
 * Description:待办任务列表adapter
 * <br></br>
 */
class TaskListAdapter : BaseQuickAdapter<TaskListBean, BaseViewHolder>(R.layout.module_fuel_item_task_list) {

    override fun convert(helper: BaseViewHolder, item: TaskListBean) {
        // When task is null, safe calls pass null to both setText calls instead of throwing.
        val task = item.task
        helper.setText(R.id.tvTaskName, task?.taskName)
        helper.setText(R.id.tvTaskTime, task?.createTime)
    }
}
