/*
 * Shows the questions of a submitted record, each with a read-only nested option list built from
 * the question's options field, while the fill-in list uses queOptions instead. A new
 * DcwjRecordDetailsAnswerOptionAdapter is made on every bind. That is enough because the checked
 * state travels with the data.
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
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjAnswerOptionBean

/**
 * 问题列表
 */
class DcwjRecordDetailsQuestionListAdapter(val mActivity: Activity) :
    BaseQuickAdapter<DcwjAnswerOptionBean, BaseViewHolder>(R.layout.item_dcwj_question) {

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: DcwjAnswerOptionBean?) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val rcyOption = helper.getView<RecyclerView>(R.id.rcyOption)
        // The number shown is the raw adapterPosition, as in the fill-in question list.
        tvTitle.text = "${helper.adapterPosition}. ${item?.title}"
        val layoutManager = LinearLayoutManager(mActivity)

        val adapter= DcwjRecordDetailsAnswerOptionAdapter(mActivity)
        rcyOption.layoutManager = layoutManager
        rcyOption.adapter = adapter
        adapter.setNewData(item?.options)



    }


}
