package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeBean

/**
 * 事件列表行里的问题：一行一个“事件类型-问题”。
 */
class ZhccSjclEventTypeAdapter : BaseQuickAdapter<EventTypeBean, BaseViewHolder>(R.layout.item_zhcc_sjcl_event_type) {
    override fun convert(helper: BaseViewHolder, item: EventTypeBean) {
        val problem = item.problemType
        val name = if (problem.isNullOrEmpty()) item.eventtypeName else "${item.eventtypeName ?: ""}-$problem"
        helper.setText(R.id.tvEventType, name ?: "")
    }
}
