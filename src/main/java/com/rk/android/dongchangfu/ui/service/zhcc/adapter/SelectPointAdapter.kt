/*
 * Binds each PointBean's name into the nameTV view of item_select_point rows; no selection state
 * is held here, so choosing a point is handled by the owner.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean

/**
 * 点位选择适配器
 */
class SelectPointAdapter() : BaseQuickAdapter<PointBean, BaseViewHolder>(R.layout.item_select_point) {
    override fun convert(helper: BaseViewHolder, item: PointBean?) {
        helper.setText(R.id.nameTV, item?.name)
    }
}
