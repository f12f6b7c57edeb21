/*
 * Draws the answer options of one question in the fill-in questionnaire and marks the chosen one.
 * The choice is not held in the adapter. selItem writes the option's id into the static
 * answerOptionIds store of DcwjQuestionListActivity at slot qPos, then redraws every row. convert
 * highlights the row whose id equals the value in that slot.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.DcwjQuestionListActivity
import com.rk.android.dongchangfu.ui.service.zhcc.entity.AnswerOptionBean

/**
 * 答案选项
 */
class DcwjAnswerOptionAdapter(val mActivity: Activity,qPos:Int) :
    BaseQuickAdapter<AnswerOptionBean, BaseViewHolder>(R.layout.item_dcwj_answer_option) {


    /**
     * This question's slot in answerOptionIds. The question list passes its own row position minus
     * one.
     */
    val qPos: Int=qPos

    private var selItem: AnswerOptionBean? = null

    fun selItem(bean: AnswerOptionBean){
        DcwjQuestionListActivity.answerOptionIds[qPos]=bean.id?:""
        notifyDataSetChanged()

    }

    override fun convert(helper: BaseViewHolder, item: AnswerOptionBean?) {
        val llItem: LinearLayout =helper.getView<LinearLayout>(R.id.llItem)
        val ivCheck: ImageView =helper.getView<ImageView>(R.id.ivCheck)

        helper.setText(R.id.tvOptionA,item?.iden)
        helper.setText(R.id.tvOption,item?.content)

        if (DcwjQuestionListActivity.answerOptionIds[qPos]==item?.id){

            llItem.setBackgroundResource(R.drawable.dcwj_item_option_bg)
            ivCheck.setImageResource(R.drawable.icon_dcwj_item_check)
        }else{
            llItem.setBackgroundResource(R.color.white)
            ivCheck.setImageResource(R.drawable.icon_dcwj_item_uncheck)

        }
    }
}
