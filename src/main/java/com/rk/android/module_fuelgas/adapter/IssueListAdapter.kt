/*
 * Binds each IssueInfo to one module_fuel_item_issue_list row, showing its queName and updateTime.
 */
package com.rk.android.module_fuelgas.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.module_fuelgas.R
import com.rk.android.module_fuelgas.ui.manage.entity.IssueInfo

/**
 * Title: IssueListAdapter <br></br>
 * Description: 问题列表
 * <br></br>
 */
class IssueListAdapter : BaseQuickAdapter<IssueInfo, BaseViewHolder>(R.layout.module_fuel_item_issue_list) {

    override fun convert(helper: BaseViewHolder, item: IssueInfo) {
        // setText returns the holder, so the second call chains onto the first for the same row.
        helper.setText(R.id.tvIssueName, item.queName)
            .setText(R.id.tvTaskTime, item.updateTime)
    }
}
