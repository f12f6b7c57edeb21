package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventCauseTypeBean

/**
 * 事件列表行里的问题类型：一行一个“类型-子类型”。
 */
class ZhccSjclEventTypeAdapter : BaseQuickAdapter<EventCauseTypeBean, BaseViewHolder>(R.layout.item_zhcc_sjcl_event_type) {
    override fun convert(helper: BaseViewHolder, item: EventCauseTypeBean) {
        val child = item.foundingEventChildTypeName
        val name = if (child.isNullOrEmpty()) item.foundingEventTypeName else "${item.foundingEventTypeName ?: ""}-$child"
        helper.setText(R.id.tvEventType, name ?: "")
    }
}
