/*
 * Fills each row of item_select_street with the item's dictValue as plain text; the adapter holds
 * no selection state, so picking a street is left to the owner's click handling.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean

/**
 * 街道选择适配器
 */
class SelectStreetAdapter() : BaseQuickAdapter<ZhccEventTypeBean, BaseViewHolder>(R.layout.item_select_street) {
    override fun convert(helper: BaseViewHolder, item: ZhccEventTypeBean?) {
        helper.setText(R.id.nameTV, item?.dictValue)
    }
}
