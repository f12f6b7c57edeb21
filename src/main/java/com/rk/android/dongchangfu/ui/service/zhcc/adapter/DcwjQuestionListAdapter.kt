/*
 * Shows the questions of a questionnaire being filled in, and each row holds its own nested list
 * of options. Every bind builds a fresh DcwjAnswerOptionAdapter. A selection survives row
 * recycling only because it lives in the shared answerOptionIds store, not in the adapter.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.AnswerOptionBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjAnswerOptionBean

/**
 * 问题列表
 */
class DcwjQuestionListAdapter(val mActivity: Activity, val startDo: StartDo) :
    BaseQuickAdapter<DcwjAnswerOptionBean, BaseViewHolder>(R.layout.item_dcwj_question) {

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DcwjAnswerOptionBean?) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val rcyOption = helper.getView<RecyclerView>(R.id.rcyOption)
        tvTitle.text = "${helper.adapterPosition}. ${item?.title}"
        val layoutManager = LinearLayoutManager(mActivity)

        // The title number is adapterPosition, so the slot is that number minus one. For example,
        // the row titled 3 writes slot 2.
        val adapter=DcwjAnswerOptionAdapter(mActivity,helper.adapterPosition-1)
        rcyOption.layoutManager = layoutManager
        rcyOption.adapter = adapter
        adapter.setNewData(item?.queOptions)

        // On a tap, the host is told through doQuestion before the chosen id is recorded and the
        // options are redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            startDo.doQuestion()
            val bean = adapter.data[position] as AnswerOptionBean
            adapter.selItem(bean)

        }


    }


    interface StartDo {
        fun doQuestion()
    }
}
