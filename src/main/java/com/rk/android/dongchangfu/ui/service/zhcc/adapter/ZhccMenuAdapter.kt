/*
 * Renders menu entries from ZhccMenuBean by setting each row's title, description and icon; resId
 * is passed straight to setImageResource, so it must be a valid drawable id.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccMenuBean

class ZhccMenuAdapter : BaseQuickAdapter<ZhccMenuBean, BaseViewHolder>(R.layout.zhcc_item_menu) {

    override fun convert(helper: BaseViewHolder, item: ZhccMenuBean) {

        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvDesc, item.desc)
        helper.setImageResource(R.id.ivIcon, item.resId)

    }
}
