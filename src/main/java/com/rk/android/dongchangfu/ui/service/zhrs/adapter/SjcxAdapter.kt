/*
 * Binds event summaries into the same row layout and with the same status mapping as SjclAdapter.
 * It always hides tvBl, because setGone's false flag means not visible, and it leaves the end-time
 * row at the layout's own visibility. tvBl is still registered for the owner's child-click
 * listener.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjclBean
import app.util4.DateUtils

class SjcxAdapter() : BaseQuickAdapter<SjclBean, BaseViewHolder>(R.layout.item_zhrs_sjcl_list) {
    override fun convert(helper: BaseViewHolder, item: SjclBean) {
        helper.setText(R.id.tvState, getStateStr(item.eventStatus)).setBackgroundRes(R.id.tvState, getStateBgRes(item.eventStatus))
        helper.setText(R.id.tvName, item.reminderEnt)
        helper.setText(R.id.tvCode, item.reminderCode)
        helper.setText(R.id.tvCause, item.reminderReason)
        helper.setText(R.id.tvSTime, DateUtils.fromIsoDateTime(item.startTime))
        helper.setText(R.id.tvETime, DateUtils.fromIsoDateTime(item.endTime))
        helper.setGone(R.id.tvBl, false)
        helper.addOnClickListener(R.id.tvBl)
    }

    /**
     * Matching is exact and case-sensitive, so a lowercase "ongoing" falls to the else branch and
     * gets an empty label.
     */
    private fun getStateStr(state: String): String {
        return when (state) {
            "ONGOING" -> "进行中"
            "BACK" -> "已驳回"
            "PENDING" -> "待处理"
            "CLOSE" -> "已办结"
            "CHANGE" -> "已转办"
            else -> ""
        }
    }

    /**
     * The else branch reuses the CLOSE drawable, so an unknown status looks like a closed one
     * except for its empty label.
     */
    private fun getStateBgRes(state: String): Int {
        return when (state) {
            "ONGOING" -> R.drawable.zhrs_shape_sjcl_state_jxz
            "BACK" -> R.drawable.zhrs_shape_sjcl_state_ybh
            "PENDING" -> R.drawable.zhrs_shape_sjcl_state_dcl
            "CLOSE" -> R.drawable.zhrs_shape_sjcl_state_ybj
            "CHANGE" -> R.drawable.zhrs_shape_sjcl_state_yzb
            else -> R.drawable.zhrs_shape_sjcl_state_ybj
        }
    }
}
