/*
 * Shows the options of one question in a submitted record, read-only. There is no click handling,
 * and the selected look comes only from each option's isChecked flag.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.AnswerOptionBean

/**
 * 答案选项
 */
class DcwjRecordDetailsAnswerOptionAdapter(val mActivity: Activity) :
    BaseQuickAdapter<AnswerOptionBean, BaseViewHolder>(R.layout.item_dcwj_answer_option) {

    override fun convert(helper: BaseViewHolder, item: AnswerOptionBean?) {
        val llItem: LinearLayout =helper.getView<LinearLayout>(R.id.llItem)
        val ivCheck: ImageView =helper.getView<ImageView>(R.id.ivCheck)

        helper.setText(R.id.tvOptionA,item?.iden)
        helper.setText(R.id.tvOption,item?.content)

        // Only the string "1" counts as checked. Any other value, or a null item, takes the plain
        // branch.
        if (item?.isChecked=="1"){
            ivCheck.visibility = View.VISIBLE


            llItem.setBackgroundResource(R.drawable.dcwj_item_option_bg)
            ivCheck.setImageResource(R.drawable.icon_dcwj_item_check)
        }else{
            llItem.setBackgroundResource(R.color.white)
            // Both branches set the background and the icon visibility because rows are recycled.
            // A row must undo the look of the option it showed before.
            ivCheck.visibility = View.GONE

        }
    }
}
