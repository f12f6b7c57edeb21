/*
 * Binds each ZhccFlfgBean into a list row: lawName, a label derived from the numeric lawType code,
 * lawPubUnit, effectiveDate, and lawPubNumber shown after a fixed prefix.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import app.json.CommonHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccFlfgBean

class ZhccFlfgAdapter : BaseQuickAdapter<ZhccFlfgBean, BaseViewHolder>(R.layout.item_zhcc_flfg_list) {

    /**
     * Maps codes "1" through "4" to four fixed labels; null or any other code yields an empty
     * string, so the type view shows blank.
     */
    private fun getTypeStr(type: String?): String {
        return when (type) {
            "1" -> "法律"
            "2" -> "法规"
            "3" -> "规章"
            "4" -> "规范性文件"
            else -> ""
        }
    }

    override fun convert(helper: BaseViewHolder, item: ZhccFlfgBean) {
        helper
            .setText(R.id.tvName, item.lawName)
            .setText(R.id.tvType, getTypeStr(item.lawType))
            .setText(R.id.tvUnit, item.lawPubUnit)
            .setText(R.id.tvTime, item.effectiveDate)
            .setText(R.id.tvNumber, CommonHelper.newBuilderSingle("阅读：").append(item.lawPubNumber).toString())
    }

}
