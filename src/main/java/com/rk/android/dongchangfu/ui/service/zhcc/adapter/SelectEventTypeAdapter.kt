/*
 * Shows each PointBean as a single text row holding its name; it keeps no selection state, so
 * picks are left to click listeners set by whoever owns the adapter.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean

/**
 * 事件类型选择适配器
 */
class SelectEventTypeAdapter() : BaseQuickAdapter<PointBean, BaseViewHolder>(R.layout.item_select_event_type) {
    override fun convert(helper: BaseViewHolder, item: PointBean?) {
        helper.setText(R.id.nameTV, item?.name)
    }
}
