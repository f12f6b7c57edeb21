/*
 * Uses the same row layout as ZhccSjclAdapter but with the opposite identity rule: identityType
 * "0" shows the unit row, and any other value hides it. Every bind, for any identity, gives the
 * inner RecyclerView a fresh layout manager and ZhccSjclEventTypeAdapter. Whether the inner list
 * is finally visible depends only on whether eventTypeInfos has entries.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrNewBean

/**
 * 事件查询适配器
 */
class ZhccSjcxAdapter : BaseQuickAdapter<XxlrNewBean, BaseViewHolder>(R.layout.item_zhcc_sjcl_list) {
    private fun getStateBgRes(state: String): Int {
        return when (state) {
            "CHANGE" -> R.drawable.zhrs_shape_sjcl_state_yzb
            "PENDING" -> R.drawable.zhrs_shape_sjcl_state_dcl
            "BACK" -> R.drawable.zhrs_shape_sjcl_state_ybh
            "CLOSE" -> R.drawable.zhrs_shape_sjcl_state_ybj
            "ONGOING" -> R.drawable.zhrs_shape_sjcl_state_jxz
            else -> R.drawable.zhrs_shape_sjcl_state_ybj
        }
    }

    private fun getStateStr(state: String?): String {
        return when (state) {
            "WGYPENDING" -> "网格员待处理"
            "ALLOCATED" -> "待分配"
            "EXAMINE" -> "待审核"
            "CZBMPENDING" -> "处置部门待处理"
            "WARNING" -> "已告警"
            "CLOSE" -> "已办结"
            else -> ""
        }
    }

    override fun convert(helper: BaseViewHolder, item: XxlrNewBean) {

        // The visibility given to rvEventType here is always overwritten further down; only the
        // llUnit setting lasts.
        if ("0" == item.identityType) {
            helper.setVisible(R.id.rvEventType, true)
            helper.setVisible(R.id.llUnit, true)
        } else {
            helper.setVisible(R.id.rvEventType, false)
            helper.setVisible(R.id.llUnit, false)
        }

        helper.setText(R.id.tvName, item.pointName)

        // Codes other than "0", "1" and "2" leave tvIdentityType unchanged, so a recycled view
        // shows the previous row's label.
        when (item.identityType) {
            "0" -> helper.setText(R.id.tvIdentityType, "实地督导")
            "1" -> helper.setText(R.id.tvIdentityType, "网格员")
            "2" -> helper.setText(R.id.tvIdentityType, "帮包志愿者")
        }

        helper.setText(R.id.tvPointType, item.pointType)

        // tvUnit is filled for every row, even when llUnit is hidden.
        helper.setText(R.id.tvUnit, item.foundingEventRespUnit)

        helper.setText(R.id.tvState, getStateStr(item.foundingEventStatus))

        helper.setText(R.id.tvSTime, item.createTime)

        val manager = LinearLayoutManager(mContext)
        val rv = helper.getView<RecyclerView>(R.id.rvEventType)
        val adapter = ZhccSjclEventTypeAdapter()
        rv.layoutManager = manager
        rv.adapter = adapter
        // This decides rvEventType's final visibility regardless of identity: identity "1" with
        // two event types still shows the list, and identity "0" with none hides it.
        if (item.eventTypeInfos != null && !item.eventTypeInfos.isNullOrEmpty()) {
            helper.setVisible(R.id.rvEventType, true)
            adapter.setNewData(item.eventTypeInfos)
        } else {
            helper.setVisible(R.id.rvEventType, false)
        }
    }

}
