/*
 * Draws a street list in which one item is highlighted at a time. selItem stores the chosen bean
 * and redraws every row. convert compares each row's dictId with the stored one and paints the
 * match with the primary colour background and white text, and every other row with a white
 * background and black text.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.json.CommonHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean

/**
 * 街道选择适配器
 */
class SelectTabStreetAdapter(val mActivity: Activity) : BaseQuickAdapter<ZhccEventTypeBean, BaseViewHolder>(R.layout.item_select_tab_street) {

    /**
     * Null means nothing is chosen, but then any row whose dictId is null also matches and is
     * highlighted.
     */
    var selBean: ZhccEventTypeBean? = null

    fun selItem(bean: ZhccEventTypeBean?) {
        selBean = bean
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ZhccEventTypeBean?) {
        val llItem = helper.getView<LinearLayout>(R.id.llItem)
        val nameTV = helper.getView<TextView>(R.id.nameTV)

        nameTV.text = item?.dictValue

        // Rows are matched by dictId, not by identity, so a bean from another list with the same
        // dictId still highlights its row; both branches set colours because a recycled view keeps
        // the previous row's look.
        if (selBean?.dictId == item?.dictId) {
            llItem.setBackgroundResource(R.color.colorPrimary)
            CommonHelper.setTextColorFromActivity(mActivity, R.color.white, nameTV)
        } else {
            llItem.setBackgroundResource(R.color.white)
            CommonHelper.setTextColorFromActivity(mActivity, R.color.black, nameTV)
        }

    }
}
