/*
 * Binds event summaries to list rows, mapping each eventStatus code to a label and a background
 * drawable. setGone's flag here means visible, so when the constructor's stateString is "0" the
 * end-time row and the tvBl button are shown. For any other stateString both are removed from the
 * layout. Taps on tvBl go to the owner's item-child click listener.
 */
package com.rk.android.dongchangfu.ui.service.zhrs.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjclBean
import app.util4.DateUtils

class SjclAdapter(state: String) : BaseQuickAdapter<SjclBean, BaseViewHolder>(R.layout.item_zhrs_sjcl_list) {

    var stateString: String = state
    override fun convert(helper: BaseViewHolder, item: SjclBean) {
        helper.setText(R.id.tvState, getStateStr(item.eventStatus)).setBackgroundRes(R.id.tvState, getStateBgRes(item.eventStatus))
        helper.setText(R.id.tvName, item.reminderEnt)
        helper.setText(R.id.tvCode, item.reminderCode)
        helper.setText(R.id.tvCause, item.reminderReason)
        helper.setText(R.id.tvSTime, DateUtils.fromIsoDateTime(item.startTime))
        helper.setText(R.id.tvETime, DateUtils.fromIsoDateTime(item.endTime))
        helper.setGone(R.id.llETime, stateString == "0")
        helper.setGone(R.id.tvBl, stateString == "0")
        helper.addOnClickListener(R.id.tvBl)
    }

    /**
     * An unknown code gives an empty label, while getStateBgRes falls back to the CLOSE drawable.
     * For example, "DRAFT" shows a blank badge on that background.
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
